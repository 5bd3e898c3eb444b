/*
 * Holds one sms row filled through its setters; getBody returns null until setBody is called.
 */
package com.cyvidor.arabic.msg;

/**
 * One row of the sms table: its id and its message body.
 */
public class Utility {

	private int id;
	private String body;

	public void setId(int id) {
		this.id = id;
	}

	public void setBody(String body) {
		this.body = body;
	}

	public String getBody() {
		return body;
	}
}
