/*
 * One message_hi row, a zhubo_id with its content text, as MessageHiDao writes and reads it; the
 * _id key is not carried.
 */
package com.briralix.date.utils.db;

import java.io.Serializable;

public class MessageHiBean implements Serializable {
	private String zhubo_id; 
	private String content;
	public String getContent() {
		return content;
	}
	public String getZhubo_id() {
		return zhubo_id;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public void setZhubo_id(String zhubo_id) {
		this.zhubo_id = zhubo_id;
	}
 	
}
