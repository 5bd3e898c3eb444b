/*
 * Stand-in for the AppFireworks SDK's module listener: the callbacks that the app implements.
 * Ad and tracking services are not rebuilt here.
 */
package com.appfireworks.android.listener;

public interface AppModuleListener {

	void onModuleCached();

	void onModuleLoaded();

	void onModuleFailed();

	void onModuleClosed();
}
