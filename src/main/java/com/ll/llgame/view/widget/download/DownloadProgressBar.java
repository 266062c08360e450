package com.ll.llgame.view.widget.download;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.ll.llgame.R;

/**
 * The download button: its word and colour show the state of a game's download (download,
 * percentage while downloading, continue, install, open, update, reserve...). The download
 * manager drives it through {@link #setState(int)} and {@link #setProgress(int)}; a tap reports
 * the state it was in to the {@link OnButtonClickListener}.
 */
public class DownloadProgressBar extends AppCompatTextView implements View.OnClickListener {
    public static final int STATE_OPEN = 2001;
    public static final int STATE_DOWNLOAD = 2002;
    public static final int STATE_DOWNLOADING = 2003;
    /** No game data yet: the button waits for data, a refresh recomputes it. */
    public static final int STATE_NONE = 2004;
    public static final int STATE_PAUSED = 2005;
    public static final int STATE_INSTALL = 2006;
    public static final int STATE_RESERVE = 2007;
    public static final int STATE_RESERVED = 2008;
    public static final int STATE_UPDATE = 2009;
    public static final int STATE_FAILED = 2010;

    public interface OnButtonClickListener {
        void onClick(int state);
    }

    public interface PayStatusListener {
        void onPayStatusChanged(int status);
    }

    private int state = STATE_NONE;
    private int progress;
    private boolean largeBtn;
    private boolean defaultSpeed;
    private OnButtonClickListener onButtonClickListener;
    private PayStatusListener payStatusListener;
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF progressRect = new RectF();

    public DownloadProgressBar(Context context) {
        this(context, null);
    }

    public DownloadProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setSingleLine(true);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        progressPaint.setColor(getResources().getColor(R.color.widgets_download_blue));
        setOnClickListener(this);
        refreshState();
    }

    /** Sets the download state (one of the STATE_ values) and shows it. */
    public void setState(int state) {
        boolean changed = this.state != state;
        this.state = state;
        refreshState();
        if (changed && payStatusListener != null) {
            payStatusListener.onPayStatusChanged(state);
        }
    }

    public int getState() {
        return state;
    }

    /** Download percentage, 0..100, shown while downloading. */
    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        if (state == STATE_DOWNLOADING) {
            refreshState();
        }
    }

    /** Shows the current state again: its word, its colours and whether it can be tapped. */
    public void refreshState() {
        int textColor = getResources().getColor(R.color.widgets_white);
        int background;
        CharSequence text;
        switch (state) {
            case STATE_OPEN:
                text = getResources().getText(R.string.widgets_download_open);
                background = R.drawable.widgets_download_bg_open;
                break;
            case STATE_DOWNLOAD:
                text = getResources().getText(R.string.widgets_download_download);
                background = R.drawable.widgets_download_bg_download;
                break;
            case STATE_DOWNLOADING:
                text = progress + "%";
                textColor = getResources().getColor(R.color.widgets_text_black);
                background = R.drawable.widgets_download_bg_progress;
                break;
            case STATE_PAUSED:
                text = getResources().getText(R.string.widgets_download_continue);
                textColor = getResources().getColor(R.color.widgets_download_blue);
                background = R.drawable.widgets_download_bg_progress;
                break;
            case STATE_INSTALL:
                text = getResources().getText(R.string.widgets_download_install);
                background = R.drawable.widgets_download_bg_install;
                break;
            case STATE_RESERVE:
                text = getResources().getText(R.string.widgets_download_reserve);
                background = R.drawable.widgets_download_bg_reserve;
                break;
            case STATE_RESERVED:
                text = getResources().getText(R.string.widgets_download_reserved);
                textColor = getResources().getColor(R.color.widgets_text_gray);
                background = R.drawable.widgets_download_bg_disabled;
                break;
            case STATE_UPDATE:
                text = getResources().getText(R.string.widgets_download_update);
                background = R.drawable.widgets_download_bg_download;
                break;
            case STATE_FAILED:
                text = getResources().getText(R.string.widgets_download_retry);
                background = R.drawable.widgets_download_bg_failed;
                break;
            case STATE_NONE:
            default:
                text = getResources().getText(R.string.widgets_download_download);
                textColor = getResources().getColor(R.color.widgets_text_gray);
                background = R.drawable.widgets_download_bg_disabled;
                break;
        }
        setText(text);
        setTextColor(textColor);
        setBackgroundResource(background);
        setEnabled(state != STATE_NONE && state != STATE_RESERVED);
        invalidate();
    }

    public void setButtonTextSize(float sizeSp) {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
    }

    /** A large button (detail pages' bottom bar) is taller, with a bold word. */
    public void setIsLargeBtn(boolean large) {
        this.largeBtn = large;
        getPaint().setFakeBoldText(large);
        setMinHeight(large ? (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40,
                getResources().getDisplayMetrics()) : 0);
        invalidate();
    }

    /** Marks that the next download starts at the default speed (no speed-up offer first). */
    public void setDefaultSpeed(boolean defaultSpeed) {
        this.defaultSpeed = defaultSpeed;
    }

    public boolean isDefaultSpeed() {
        return defaultSpeed;
    }

    public void setOnButtonClickListener(OnButtonClickListener listener) {
        this.onButtonClickListener = listener;
    }

    public void setPayStatusListener(PayStatusListener listener) {
        this.payStatusListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (!isEnabled()) {
            return;
        }
        if (onButtonClickListener != null) {
            onButtonClickListener.onClick(state);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (state == STATE_DOWNLOADING || state == STATE_PAUSED) {
            progressRect.set(0, 0, getWidth() * progress / 100f, getHeight());
            float radius = getHeight() / 2f;
            canvas.drawRoundRect(progressRect, radius, radius, progressPaint);
        }
        super.onDraw(canvas);
    }

    private com.game.proto.GameProto2.FuzzyData softData;

    /** The game this button downloads; the button shows its download state. */
    public void setSoftData(com.game.proto.GameProto2.FuzzyData softData) {
        this.softData = softData;
        setState(STATE_DOWNLOAD);
    }

    public com.game.proto.GameProto2.FuzzyData getSoftData() {
        return softData;
    }
}
