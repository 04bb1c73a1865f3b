package com.dordalor.im.app;

import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.Spanned;
import android.text.format.DateFormat;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dordalor.im.engine.Message;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;
import java.util.Date;

/**
 * One message of a chat: its text with the links marked, its time and, for a sent message, whether
 * it was delivered. A body that is a file or content Uri of a picture, sound or video is a file
 * message: the file is scanned into the media store first, then the row shows its thumbnail.
 */
public class MessageView extends LinearLayout {
    private static final int THUMBNAIL_SIZE = 128;

    private final Markup mMarkup = new Markup(null);
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private ViewHolder mHolder;
    private String mLastMessage;

    public MessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mHolder = new ViewHolder(this);
    }

    void bindMessage(int id, String body, long date, int type, boolean delivered, ChatBackgroundMaker backgroundMaker) {
        mLastMessage = body;
        String mimeType = mediaType(body);
        if (mimeType == null) {
            mHolder.mTextView.setText(mMarkup.markup(body));
            mHolder.mTextView.setVisibility(VISIBLE);
            mHolder.mMediaUri = null;
            mHolder.mMediaIcon.setVisibility(GONE);
        } else {
            mHolder.mTextView.setVisibility(GONE);
            showMedia(id, mimeType, body);
        }
        mHolder.mTimeView.setText(DateFormat.getTimeFormat(getContext()).format(new Date(date)));
        mHolder.mDeliveryView.setVisibility(type == Message.OUTGOING && delivered ? VISIBLE : GONE);
        backgroundMaker.setBackground(this, body, type);
    }

    /** The mime type of a file message, null for text. */
    private String mediaType(String body) {
        if (body == null || !(body.startsWith("file:") || body.startsWith("content:"))) {
            return null;
        }
        Uri uri = Uri.parse(body);
        String type = "file".equals(uri.getScheme()) ? URLConnection.guessContentTypeFromName(uri.getPath())
                : getContext().getContentResolver().getType(uri);
        return type != null && (type.startsWith("image/") || type.startsWith("audio/") || type.startsWith("video/"))
                ? type : null;
    }

    private void showMedia(int id, String mimeType, String body) {
        Uri mediaUri = Uri.parse(body);
        mHolder.mMediaUri = mediaUri;
        mHolder.mMediaIcon.setImageResource(android.R.drawable.ic_menu_gallery);
        mHolder.mMediaIcon.setVisibility(VISIBLE);
        mHolder.setOnClickListenerMediaIcon(mimeType, body);
        ContentResolver resolver = getContext().getContentResolver();
        if ("file".equals(mediaUri.getScheme())) {
            MediaScannerConnection.scanFile(getContext(), new String[] { mediaUri.getPath() }, new String[] { mimeType },
                    new MessageView$1(this, resolver, id, mHandler, mHolder, mediaUri));
        } else if (mimeType.startsWith("image/")) {
            setThumbnail(resolver, mHolder, mediaUri);
        }
    }

    private void setThumbnail(ContentResolver resolver, ViewHolder holder, Uri uri) {
        try (InputStream in = resolver.openInputStream(uri)) {
            Bitmap picture = BitmapFactory.decodeStream(in);
            if (picture != null) {
                holder.mMediaIcon.setImageBitmap(ThumbnailUtils.extractThumbnail(picture, THUMBNAIL_SIZE, THUMBNAIL_SIZE));
            }
        } catch (IOException | SecurityException e) {
            Log.w("GB.ImApp", "no thumbnail for " + uri, e);
        }
    }

    /** The links in the message text, none for a file message. */
    URLSpan[] getMessageLinks() {
        CharSequence text = mHolder.mTextView.getText();
        if (mHolder.mTextView.getVisibility() != VISIBLE || !(text instanceof Spanned)) {
            return new URLSpan[0];
        }
        return ((Spanned) text).getSpans(0, text.length(), URLSpan.class);
    }

    String getLastMessage() {
        return mLastMessage;
    }

    /** Opens the file of a file message with an app that shows its type. */
    void onClickMediaIcon(String mimeType, String body) {
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(body), mimeType)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            getContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.w("GB.ImApp", "nothing shows " + mimeType, e);
        }
    }

    static void access$000(MessageView view, ContentResolver resolver, ViewHolder holder, Uri uri) {
        view.setThumbnail(resolver, holder, uri);
    }

    /** The views of one row, and the media it shows. */
    static class ViewHolder {
        final MessageView this$0;
        final TextView mTextView;
        final TextView mTimeView;
        final View mDeliveryView;
        final ImageView mMediaIcon;
        Uri mMediaUri;

        ViewHolder(MessageView view) {
            this$0 = view;
            mTextView = (TextView) view.findViewById(R.id.message_text);
            mTimeView = (TextView) view.findViewById(R.id.message_time);
            mDeliveryView = view.findViewById(R.id.message_delivered);
            mMediaIcon = (ImageView) view.findViewById(R.id.media_icon);
        }

        void setOnClickListenerMediaIcon(String mimeType, String body) {
            mMediaIcon.setOnClickListener(new MessageView$ViewHolder$1(this, mimeType, body));
        }
    }
}
