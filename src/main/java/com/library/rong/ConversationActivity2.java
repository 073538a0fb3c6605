package com.library.rong;

/**
 * 私聊会话：extra "targetId" 为对方的用户 id，"name" 为对方的名字。列出本次运行中发给对方的消息。
 */
public class ConversationActivity2 extends ConversationActivity {

	/** 会话类型：私聊 */
	@Override
	protected String getConversationType() {
		return "private";
	}
}
