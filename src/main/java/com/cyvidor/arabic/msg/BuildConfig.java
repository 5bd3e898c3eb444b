package com.cyvidor.arabic.msg;

public final class BuildConfig {
  public static final boolean DEBUG = true;
}
