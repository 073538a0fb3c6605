/*
 * Renders chat messages as list rows and plays voice messages on tap. Each row holds both a sender
 * layout and a receiver layout, and getView shows only the one that matches the message direction.
 * Rows are recycled through a ViewHolder kept in the view tag, and text is passed through
 * adapterText to turn emoji tokens into image spans. All rows share one MediaPlayer plus the
 * animationDrawable, imageView and isIncomingMessage fields, so only the last tapped clip plays.
 * The bubble that played before it is returned to its still frame. onDestroyMediaPlayer releases
 * the player.
 */
package com.raltezo.app.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltezo.app.R;
import com.raltezo.app.bean.ChatMessage;
import com.raltezo.app.gif.AnimatedGifDrawable;
import com.raltezo.app.gif.AnimatedImageSpan;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 聊天页面的ListView适配器
 * 
 */
public class ChatLVAdapter extends ArrayAdapter<ChatMessage> {

	/**
	 * Kept so adapterText can open emoji files from assets.
	 */
	private Context			context;
	// 用于转换时间的格式
	private static SimpleDateFormat	dateFormat			= new SimpleDateFormat("HH:mm", Locale.US);
	// 播放语音
	private MediaPlayer		mediaPlayer;
	/**
	 * Together with imageView and isIncomingMessage, this describes the voice bubble now playing
	 * or last played. The playThread constructor sets them, and the click and player listeners
	 * read them to restore the still frame.
	 */
	private AnimationDrawable	animationDrawable;
	private ImageView		imageView;

	private Boolean			isIncomingMessage;

	/**
	 * 构造函数
	 * 
	 * @param context
	 */
	public ChatLVAdapter(Context context) {
		// ArrayAdapter receives the row layout, but getView inflates its own rows in
		// createOrReuseView.
		super(context, R.layout.chat_lv_item);

		this.context = context;
		mediaPlayer = new MediaPlayer();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.widget.ArrayAdapter#areAllItemsEnabled()
	 * 重写该方法，可设置不可选 Item，参照 Android doc
	 */
	@Override
	public boolean areAllItemsEnabled() {
		return false;
	}

	@Override
	public boolean isEnabled(int position) {
		// Every position is disabled, so the list fires no item clicks; taps reach only the
		// listeners that getView sets on child views.
		return false;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View view = createOrReuseView(convertView, parent); // 调用方法，获得视图对象
		final ViewHolder holder = (ViewHolder) view.getTag(); // 得到持有者
		ChatMessage message = getItem(position); // 得到Item
		// Times show only hours and minutes in 24-hour form, for example 14:05.
		holder.dateTime_tv.setText(dateFormat.format(message.getDate())); // 设置时间
		// Both containers and both inner views are set on every bind because a recycled row may
		// last have shown the other direction or kind; the outgoing branch below mirrors this one.
		if (message.isIncomingMessage()) { // 接收到的消息
			if (message.isTextMessage()) { // 文字消息
				holder.senderContainer_ll.setVisibility(View.GONE);
				holder.receiverContainer_ll.setVisibility(View.VISIBLE);
				holder.receiverMessage_tv.setVisibility(View.VISIBLE);
				holder.receiverImage_iv.setVisibility(View.GONE);

				holder.receiverName_tv.setText(message.getUsername());
				SpannableStringBuilder sb = adapterText(holder.receiverMessage_tv, message.getMessage());
				holder.receiverMessage_tv.setText(sb);
			}
			else { // Image 或Voice消息
				holder.senderContainer_ll.setVisibility(View.GONE);
				holder.receiverContainer_ll.setVisibility(View.VISIBLE);
				holder.receiverMessage_tv.setVisibility(View.GONE);
				holder.receiverImage_iv.setVisibility(View.VISIBLE);

				holder.receiverName_tv.setText(message.getUsername());
				// A message that is neither image nor voice sets nothing here, so the image view
				// keeps what the recycled row last showed.
				if (message.isImageMessage()) { // Image消息
					holder.receiverImage_iv.setBackgroundResource(R.drawable.chatfrom_bg_normal);
					holder.receiverImage_iv.setImageBitmap(message.getBitmap());
				}
				else if (message.isVoiceMessage()) { // Voice消息
					holder.receiverImage_iv.setBackgroundResource(R.drawable.chatfrom_voice_bg_normal);
					holder.receiverImage_iv.setImageResource(R.drawable.chatfrom_voice_playing_f3);
				}
			}
		}
		else { // 发送的消息
			if (message.isTextMessage()) { // 文字消息
				holder.senderContainer_ll.setVisibility(View.VISIBLE);
				holder.receiverContainer_ll.setVisibility(View.GONE);
				holder.senderMessage_tv.setVisibility(View.VISIBLE);
				holder.senderImage_iv.setVisibility(View.GONE);

				holder.senderName_tv.setText(message.getUsername());
				SpannableStringBuilder sb = adapterText(holder.senderMessage_tv, message.getMessage());
				holder.senderMessage_tv.setText(sb);
			}
			else { // Image 或Voice消息
				holder.senderContainer_ll.setVisibility(View.VISIBLE);
				holder.receiverContainer_ll.setVisibility(View.GONE);
				holder.senderMessage_tv.setVisibility(View.GONE);
				holder.senderImage_iv.setVisibility(View.VISIBLE);

				holder.senderName_tv.setText(message.getUsername());
				if (message.isImageMessage()) { // Image消息
					holder.senderImage_iv.setBackgroundResource(R.drawable.chatto_bg_normal);
					holder.senderImage_iv.setImageBitmap(message.getBitmap());
				}
				else if (message.isVoiceMessage()) { // Voice消息
					holder.senderImage_iv.setBackgroundResource(R.drawable.chatto_voice_bg);
					holder.senderImage_iv.setImageResource(R.drawable.chatto_voice_playing_f3);
				}
			}
		}
		// 给所有控件设置监听器 判断控件的点击事件
		holder.receiverMessage_tv.setOnClickListener(new mOnClickListener(view, message));
		// Listeners are rebuilt on each bind so they capture this row's message. The text views
		// get one too, but onClick acts only on the two image ids, so tapping text does nothing.
		holder.receiverImage_iv.setOnClickListener(new mOnClickListener(view, message));
		holder.senderMessage_tv.setOnClickListener(new mOnClickListener(view, message));
		holder.senderImage_iv.setOnClickListener(new mOnClickListener(view, message));

		return view;
	}

	/**
	 * 用于初始化 ViewHolder，并对相关联控件的设置(合并为一个方法)
	 * 
	 * @param convertView
	 * @param parent
	 * @return
	 */
	private View createOrReuseView(View convertView, ViewGroup parent) {
		View view;
		// A new row is inflated and its child views are looked up once, then cached in the tag so
		// later binds of a recycled row skip findViewById.
		if (convertView == null) {
			view = LayoutInflater.from(getContext()).inflate(R.layout.chat_lv_item, parent, false); // 创建视图对象
			ViewHolder holder = new ViewHolder(); // 创建持有者(初始化)
			holder.dateTime_tv = (TextView) view.findViewById(R.id.chat_date_time_tv);
			holder.senderContainer_ll = view.findViewById(R.id.chat_sender_container_rl);
			holder.senderIcon_iv = (ImageView) view.findViewById(R.id.chat_sender_icon_iv);
			holder.senderName_tv = (TextView) view.findViewById(R.id.chat_sender_name_tv);
			holder.senderMessage_tv = (TextView) view.findViewById(R.id.chat_sender_message_tv);
			holder.senderImage_iv = (ImageView) view.findViewById(R.id.chat_sender_image_iv);
			holder.receiverContainer_ll = view.findViewById(R.id.chat_receiver_container_ll);
			holder.receiverIcon_iv = (ImageView) view.findViewById(R.id.chat_receiver_icon_iv);
			holder.receiverName_tv = (TextView) view.findViewById(R.id.chat_receiver_name_tv);
			holder.receiverMessage_tv = (TextView) view.findViewById(R.id.chat_receiver_message_tv);
			holder.receiverImage_iv = (ImageView) view.findViewById(R.id.chat_receiver_image_iv);
			view.setTag(holder); // 持有者持有view对象
		}
		else {
			// A recycled row already carries the holder attached when it was inflated.
			view = convertView;
			ViewHolder holder = (ViewHolder) view.getTag();
		}
		return view;
	}

	// 持有者
	private class ViewHolder {
		TextView	dateTime_tv;
		View		senderContainer_ll;
		ImageView	senderIcon_iv;
		TextView	senderName_tv;
		TextView	senderMessage_tv;
		ImageView	senderImage_iv;
		View		receiverContainer_ll;
		ImageView	receiverIcon_iv;
		TextView	receiverName_tv;
		TextView	receiverMessage_tv;
		ImageView	receiverImage_iv;
	}

	/**
	 * Scans the text for emoji tokens and covers each match with an image span. It prefers an
	 * animated GIF from assets and falls back to the PNG named in the token; text between matches
	 * stays plain.
	 */
	private SpannableStringBuilder adapterText(TextView gifTextView, String textcontent) {
		SpannableStringBuilder sb = new SpannableStringBuilder(textcontent);
		/* 正则表达式匹配字符串里的表情，如： #[face/png/f_static_000.png]# */
		String regex = "(\\#\\[face/png/f_static_)\\d{3}(.png\\]\\#)";
		Pattern p = Pattern.compile(regex);
		Matcher m = p.matcher(textcontent);
		while (m.find()) {
			String tempText = m.group();
			// Example: for #[face/png/f_static_012.png]# the prefix and suffix are cut off,
			// leaving 012, so the GIF path becomes face/gif/f012.gif.
			try {
				/*
				 * 去掉"#[face/png/f_static_"和".png]#"，得到表情图片的三位编号
				 */
				String pnum = tempText.substring("#[face/png/f_static_".length(), tempText.length() - ".png]#".length());

				// 这里是获取gif图片标号
				String gif = "face/gif/f" + pnum + ".gif";
				/*
				 * 如果open这里不抛异常说明存在gif，则显示对应的gif 否则说明gif找不到，则显示png
				 */
				InputStream is = context.getAssets().open(gif);
				// The GIF's update callback invalidates the text view so each new frame is drawn.
				// Exclusive spans do not grow when text is inserted at either edge.
				sb.setSpan(new AnimatedImageSpan(new AnimatedGifDrawable(is, new AnimatedGifDrawable.UpdateListener() {
					@Override
					public void update() {
						gifTextView.postInvalidate();
					}
				})), m.start(), m.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				is.close();
			} catch (Exception e) {
				/*
				 * gif没找到，转而显示png：去掉"#["和"]#"，得到png图片在assets中的路径
				 */
				String png = tempText.substring("#[".length(), tempText.length() - "]#".length());
				// For the same example the fallback path is face/png/f_static_012.png. If that
				// asset also fails to open, the token stays as plain text.
				try {
					InputStream pngIs = context.getAssets().open(png);
					try {
						sb.setSpan(new ImageSpan(context, BitmapFactory.decodeStream(pngIs)), m.start(), m.end(),
								Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					} finally {
						pngIs.close();
					}
				} catch (Exception e1) {
					e1.printStackTrace();
				}
			}
		}

		return sb;
	}

	/**
	 * Holds the bound row and its message so a tap can find that row's holder and the voice
	 * source.
	 */
	private class mOnClickListener implements android.view.View.OnClickListener {
		private View		view;
		private ChatMessage	message;

		public mOnClickListener(View view, ChatMessage message) {
			this.view = view;
			this.message = message;
		}

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.chat_receiver_image_iv:
				if (message.isVoiceMessage()) { // Voice消息
					// If another bubble was animating, its animation stops and it returns to the
					// still frame for its own direction, taken from isIncomingMessage.
					if (animationDrawable != null && imageView != null) {
						animationDrawable.stop(); // 停止当前正在播放的资源...停止动画
						if (isIncomingMessage) {
							imageView.setImageResource(R.drawable.chatfrom_voice_playing_f3);
						}
						else {
							imageView.setImageResource(R.drawable.chatto_voice_playing_f3);
						}
					}
					ViewHolder holder = (ViewHolder) view.getTag(); // 得到持有者
					imageView = holder.receiverImage_iv;
					// The direction is stored as a Boolean tag on the view, and the playThread
					// constructor reads it back into isIncomingMessage.
					imageView.setTag(message.isIncomingMessage()); // 为iv设置一个标志
					// playThread casts the view's drawable to AnimationDrawable, so this resource
					// must load as an animation list.
					imageView.setImageResource(R.anim.receiver_voice_node_playing);
					new playThread(message.getVoiceUrl(), imageView).start();
				}
				break;
			case R.id.chat_sender_image_iv:
				if (message.isVoiceMessage()) { // Voice消息
					if (animationDrawable != null && imageView != null) {
						// 回归正常并停止动画
						animationDrawable.stop(); // 停止当前正在播放的资源...停止动画
						if (isIncomingMessage) {
							imageView.setImageResource(R.drawable.chatfrom_voice_playing_f3);
						}
						else {
							imageView.setImageResource(R.drawable.chatto_voice_playing_f3);
						}
					}
					ViewHolder holder = (ViewHolder) view.getTag(); // 得到持有者
					imageView = holder.senderImage_iv;
					imageView.setTag(message.isIncomingMessage()); // 为iv设置一个标志
					imageView.setImageResource(R.anim.sender_voice_node_playing);
					new playThread(message.getVoiceUrl(), imageView).start();
				}
				break;
			}
		}
	}

	// 停止播放并释放MediaPlayer
	public void onDestroyMediaPlayer() {
		// Nulling the field makes any later call to this method do nothing.
		if (mediaPlayer != null) {
			mediaPlayer.stop();
			mediaPlayer.release();
			mediaPlayer = null;
		}
	}

	// 播放语音线程
	private class playThread extends Thread {
		private String		path;
		private ImageView	imageView;

		/**
		 * The constructor runs on the tapping thread, so the shared animation fields switch to
		 * this bubble before any background work starts.
		 */
		public playThread(String path, ImageView imageView) {
			this.path = path;
			this.imageView = imageView;
			// 播放动画
			animationDrawable = (AnimationDrawable) imageView.getDrawable();
			isIncomingMessage = (Boolean) imageView.getTag();
		}

		@Override
		public void run() {
			// prepare blocks while the source loads, which is why it runs on this thread instead
			// of the UI thread; any failure is only printed.
			try {
				// 设置与Media Player的监听器
				setOnMediaPlayerListener();
				// Resetting stops any clip already playing on the shared player and clears its
				// source so a new one can be set.
				mediaPlayer.reset();
				// 声音流类型
				mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
				// 设置mediaPlayer播放目标
				mediaPlayer.setDataSource(path);
				// 准备播放
				mediaPlayer.prepare();
			} catch (Exception e) {
				e.printStackTrace();
			}
			super.run();
		}

		// 设置播放语音监听器
		private void setOnMediaPlayerListener() {
			// 设置监听器
			mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
				// Audio and animation start only after preparation finishes, and only if the
				// player has not been released in the meantime.
				public void onPrepared(MediaPlayer mp) {
					if (mediaPlayer != null) {
						mediaPlayer.start();
						animationDrawable.start();
					}
				}
			});
			mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
				@Override
				public boolean onError(MediaPlayer mp, int what, int extra) {
					// 出错后会回调这个方法
					animationDrawable.stop(); // 停止动画
					if (isIncomingMessage) {
						imageView.setImageResource(R.drawable.chatfrom_voice_playing_f3);
					}
					else {
						imageView.setImageResource(R.drawable.chatto_voice_playing_f3);
					}
					// Returning false makes the player call the completion listener after this
					// error as well.
					return false;
				}
			});
			// A stopped player cannot play again until the next tap's reset and prepare.
			mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mp) {
					// 播放完毕时停止播放
					mediaPlayer.stop();
					animationDrawable.stop(); // 停止当前正在播放的资源...停止动画
					if (isIncomingMessage) {
						imageView.setImageResource(R.drawable.chatfrom_voice_playing_f3);
					}
					else {
						imageView.setImageResource(R.drawable.chatto_voice_playing_f3);
					}
				}
			});
		}
	}

}
