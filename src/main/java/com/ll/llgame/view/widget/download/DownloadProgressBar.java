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

import com.game.proto.GameProto2;
import com.ll.llgame.R;
import com.ll.llgame.biz.download.task.DownloadTask;
import com.ll.llgame.biz.download.task.DownloadTaskManager;
import com.xxlib.utils.preference.PreferenceHelper;

/**
 * The download button: its word and colour show the state of a game's download (download,
 * percentage while downloading, continue, install, open, update, reserve...). The download
 * manager drives it through {@link #setState(int)} and {@link #setProgress(int)}; a tap reports
 * the state it was in to the {@link OnButtonClickListener}.
 */
public class DownloadProgressBar extends AppCompatTextView implements View.OnClickListener,
        DownloadTaskManager.TaskListener {
    /** Set by BottomTipDialog's "don't show again": the install tip is skipped. */
    public static final String KEY_BOTTOM_TIP = "KEY_DOWNLOAD_BOTTOM_IMPORTANT_TIP";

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
    /** The game whose download this button shows; null until setSoftData. */
    private GameProto2.FuzzyData softData;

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
        int clickedState = state;
        if (onButtonClickListener != null) {
            onButtonClickListener.onClick(clickedState);
        }
        performAction(clickedState);
    }

    /** The game whose download the button drives; its state is read from the download tasks. */
    public void setSoftData(GameProto2.FuzzyData softData) {
        this.softData = softData;
        setState(stateFromTask());
    }

    /** Same as setSoftData. */
    public void setData(GameProto2.FuzzyData softData) {
        setSoftData(softData);
    }

    /** An exchange account's game (its app info): downloads that game's package. */
    public void setGameInfo(com.net.proto.AccountProto2.AppInfo appInfo) {
        setSoftData(GameProto2.FuzzyData.newBuilder().setBase(com.proto.data.SoftProto.SoftBase.newBuilder()
                .setAppName(appInfo.getBasicInfo().getName()).setName(appInfo.getBasicInfo().getName())
                .setPkgName(appInfo.getBasicInfo().getPkgName())
                .setPackageName(appInfo.getBasicInfo().getPkgName())).build());
    }

    public GameProto2.FuzzyData getSoftData() {
        return softData;
    }

    /** The button's state for the game: installed, or its download task's state. */
    private int stateFromTask() {
        if (softData == null || !softData.hasBase()) {
            return STATE_NONE;
        }
        String pkg = softData.getBase().getPackageName();
        if (pkg != null && !pkg.isEmpty()) {
            try {
                getContext().getPackageManager().getPackageInfo(pkg, 0);
                return STATE_OPEN;
            } catch (android.content.pm.PackageManager.NameNotFoundException ignored) {
                // not installed
            }
        }
        String taskId = DownloadTaskManager.taskIdOf(softData);
        if (taskId == null) {
            return STATE_NONE;
        }
        DownloadTask task = DownloadTaskManager.getInstance().getTask(taskId);
        if (task == null) {
            return STATE_DOWNLOAD;
        }
        progress = task.getTotalSize() > 0 ? (int) (task.getDownloadedSize() * 100 / task.getTotalSize()) : 0;
        switch (task.getState()) {
            case DownloadTaskManager.STATE_FINISHED:
                return STATE_INSTALL;
            case DownloadTaskManager.STATE_PAUSED:
                return STATE_PAUSED;
            case DownloadTaskManager.STATE_FAILED:
                return STATE_FAILED;
            default:
                return STATE_DOWNLOADING;
        }
    }

    /** What a tap does in each state: download, pause, continue, install or open the game. */
    private void performAction(int clickedState) {
        if (softData == null) {
            return;
        }
        String taskId = DownloadTaskManager.taskIdOf(softData);
        switch (clickedState) {
            case STATE_DOWNLOAD:
            case STATE_UPDATE:
            case STATE_PAUSED:
            case STATE_FAILED:
                if (DownloadTaskManager.getInstance().startDownload(softData)) {
                    setState(stateFromTask());
                }
                break;
            case STATE_DOWNLOADING:
                DownloadTaskManager.getInstance().pauseDownload(taskId);
                break;
            case STATE_INSTALL:
                install(taskId);
                break;
            case STATE_OPEN:
                android.content.Intent launch = getContext().getPackageManager()
                        .getLaunchIntentForPackage(softData.getBase().getPackageName());
                if (launch != null) {
                    getContext().startActivity(launch);
                }
                break;
            default:
                break;
        }
    }

    /** Installs, after the install tip unless the user asked not to see it again. */
    private void install(final String taskId) {
        if (!PreferenceHelper.getBoolean(KEY_BOTTOM_TIP, false)) {
            BottomTipDialog dialog = new BottomTipDialog(getContext(), 0);
            dialog.setCallback(new BottomTipDialog.BottomTipCallback() {
                @Override
                public void onConfirm() {
                    DownloadTaskManager.getInstance().install(getContext(), taskId);
                }

                @Override
                public void onSkip() {
                }
            });
            dialog.show();
            if (dialog.isShowing()) {
                return;
            }
        }
        DownloadTaskManager.getInstance().install(getContext(), taskId);
    }

    @Override
    public void onTaskChanged(DownloadTask task) {
        if (softData != null && task.getTaskId().equals(DownloadTaskManager.taskIdOf(softData))) {
            setState(stateFromTask());
            setProgress(progress);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        DownloadTaskManager.getInstance().addListener(this);
        if (softData != null) {
            setState(stateFromTask());
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        DownloadTaskManager.getInstance().removeListener(this);
        super.onDetachedFromWindow();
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

}
