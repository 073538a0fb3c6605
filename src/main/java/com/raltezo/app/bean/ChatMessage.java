/*
 * Holds one chat-screen message as plain fields with getters and setters and no logic. Three
 * independent flags describe the content, and which payload field (message, bitmap or voiceUrl) is
 * meaningful depends on them. The flags are separate booleans, so callers decide which one is set.
 */
package com.raltezo.app.bean;

import android.graphics.Bitmap;
import java.util.Date;

/**
 * 聊天界面的一条消息：收到的或发出的；文字、图片或语音
 */
public class ChatMessage {

	private Date date;
	/**
	 * Defaults to false, so a new message counts as outgoing until set.
	 */
	private boolean incomingMessage;
	/**
	 * This flag and the two below all default to false, so a fresh object claims no content type.
	 */
	private boolean textMessage;
	private boolean imageMessage;
	private boolean voiceMessage;
	private String username;
	private String message;
	/**
	 * A decoded image held in memory, not a path or URL.
	 */
	private Bitmap bitmap;
	/**
	 * A string location for the voice clip, kept separate from message.
	 */
	private String voiceUrl;

	public Date getDate() {
		return date;
	}

	public void setDate(Date date) {
		this.date = date;
	}

	public boolean isIncomingMessage() {
		return incomingMessage;
	}

	public void setIncomingMessage(boolean incomingMessage) {
		this.incomingMessage = incomingMessage;
	}

	public boolean isTextMessage() {
		return textMessage;
	}

	public void setTextMessage(boolean textMessage) {
		this.textMessage = textMessage;
	}

	public boolean isImageMessage() {
		return imageMessage;
	}

	public void setImageMessage(boolean imageMessage) {
		this.imageMessage = imageMessage;
	}

	public boolean isVoiceMessage() {
		return voiceMessage;
	}

	public void setVoiceMessage(boolean voiceMessage) {
		this.voiceMessage = voiceMessage;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public Bitmap getBitmap() {
		return bitmap;
	}

	public void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	public String getVoiceUrl() {
		return voiceUrl;
	}

	public void setVoiceUrl(String voiceUrl) {
		this.voiceUrl = voiceUrl;
	}
}
