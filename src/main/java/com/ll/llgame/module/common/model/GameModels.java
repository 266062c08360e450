/*
 * Groups small data types used as events and value holders. The empty classes carry no fields and
 * are told apart only by their type, as CategoryActivity does when it closes on any ImageEvent.
 * The record classes are mutable holders with plain setters and getters and no validation. Their
 * fields start at Java defaults (0, false, null), except PositionRecord's position, which starts
 * at -1, and VisibleRecord's visible, which starts true. BoardRecord, AltText, ExtraText and
 * SequenceRecord extend TextBase, and PinnedBoardRecord extends BoardRecord.
 */
package com.ll.llgame.module.common.model;

import com.ll.llgame.module.game_board.item.DownloadItem;
import com.ll.llgame.module.gift.view.widget.GameGiftButton;
import com.ll.llgame.module.my_income.model.IncomeInfo;

public final class GameModels {

    /**
     * Like the other empty classes here, an instance carries no data; EventBus routes it by class,
     * so a subscriber to this type receives none of the other empty events.
     */
    public static final class AccountEvent {

    }

    public static final class AddEvent {

    }

    public static final class AlarmEvent {

    }

    /**
     * Adds nothing to TextBase; it is a separate type so a handler can tell it apart from
     * ExtraText, though both carry the same three strings.
     */
    public static final class AltText extends TextBase {

    }

    public static final class AnswerEvent {

    }

    public static final class ApplyEvent {

    }

    public static final class AskEvent {

    }

    public static final class AuthEvent {

    }

    public static final class AvatarEvent {

    }

    public static final class BackEvent {

    }

    public static final class BannerEvent {

    }

    /**
     * Not final, unlike most classes here, because PinnedBoardRecord extends it; it carries
     * TextBase's three strings plus a DownloadItem.
     */
    public static class BoardRecord extends TextBase {

        private DownloadItem boardInfo;

        /**
         * Stores the reference as given; boardInfo stays null until set, so readers of
         * getBoardInfo must handle null.
         */
        public final void setBoardInfo(DownloadItem boardInfo) {
            this.boardInfo = boardInfo;
        }

        public final DownloadItem getBoardInfo() {
            return this.boardInfo;
        }
    }

    public static final class BindEvent {

    }

    public static final class CancelEvent {

    }

    public static final class ClickEvent {

    }

    /**
     * code starts at 0, so reading 0 cannot tell an unset record from one set to 0.
     */
    public static final class CodeRecord {

        private int code;

        public final void setCode(int code) {
            this.code = code;
        }

        public final int getCode() {
            return this.code;
        }
    }

    /**
     * count starts at 0; setCount takes negative values too, since nothing here checks them.
     */
    public static final class CountRecord {

        private int count;

        public final void setCount(int count) {
            this.count = count;
        }

        public final int getCount() {
            return this.count;
        }
    }

    /**
     * duration is a long and count an int; they are set independently, and nothing here relates
     * one to the other.
     */
    public static final class DurationCount {

        private long duration;

        private int count;

        public final void setDuration(long duration) {
            this.duration = duration;
        }

        public final long getDuration() {
            return this.duration;
        }

        public final void setCount(int count) {
            this.count = count;
        }

        public final int getCount() {
            return this.count;
        }
    }

    /**
     * enabled starts false, so a record reports enabled only after setEnabled(true).
     */
    public static final class EnabledRecord {

        private boolean enabled;

        public final void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        public final boolean isEnabled() {
            return this.enabled;
        }
    }

    /**
     * Same shape as AltText; only the type differs.
     */
    public static final class ExtraText extends TextBase {

    }

    public static final class FeedEvent {

    }

    /**
     * Both flags start false; compare VisibleRecord, whose single flag starts true.
     */
    public static final class FlagPair {

        private boolean enabled;

        private boolean visible;

        public final void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        public final boolean isEnabled() {
            return this.enabled;
        }

        public final void setVisible(boolean visible) {
            this.visible = visible;
        }

        public final boolean isVisible() {
            return this.visible;
        }
    }

    /**
     * Holds a GameGiftButton.GiftButtonInfo by reference; it is null until setGiftButton is
     * called.
     */
    public static final class GiftButtonRecord {

        private GameGiftButton.GiftButtonInfo giftButton;

        public final void setGiftButton(GameGiftButton.GiftButtonInfo giftButton) {
            this.giftButton = giftButton;
        }

        public final GameGiftButton.GiftButtonInfo getGiftButton() {
            return this.giftButton;
        }
    }

    public static final class GiftEvent {

    }

    public static final class HideEvent {

    }

    /**
     * The id is a long, so values beyond the int range fit; name is null until set.
     */
    public static final class IdNamePair {

        private long id;

        private String name;

        public final void setId(long id) {
            this.id = id;
        }

        public final long getId() {
            return this.id;
        }

        public final void setName(String name) {
            this.name = name;
        }

        public final String getName() {
            return this.name;
        }
    }

    public static final class IdRecord {

        private long id;

        public final void setId(long id) {
            this.id = id;
        }

        public final long getId() {
            return this.id;
        }
    }

    /**
     * Pairs a long id with an int type; both start at 0.
     */
    public static final class IdTypeRecord {

        private long id;

        private int type;

        public final void setId(long id) {
            this.id = id;
        }

        public final long getId() {
            return this.id;
        }

        public final void setType(int type) {
            this.type = type;
        }

        public final int getType() {
            return this.type;
        }
    }

    /**
     * Any instance of this empty type that is posted while CategoryActivity is registered closes
     * that activity.
     */
    public static final class ImageEvent {

    }

    /**
     * Holds the IncomeInfo by reference, so changes made to that object after setIncomeInfo show
     * through getIncomeInfo.
     */
    public static final class IncomeRecord {

        private IncomeInfo incomeInfo;

        public final void setIncomeInfo(IncomeInfo incomeInfo) {
            this.incomeInfo = incomeInfo;
        }

        public final IncomeInfo getIncomeInfo() {
            return this.incomeInfo;
        }
    }

    /**
     * index starts at 0; unlike PositionRecord, there is no distinct default for a record whose
     * index was never set.
     */
    public static final class IndexRecord {

        private int index;

        public final void setIndex(int index) {
            this.index = index;
        }

        public final int getIndex() {
            return this.index;
        }
    }

    public static final class JoinEvent {

    }

    public static final class JumpEvent {

    }

    public static final class KickEvent {

    }

    public static final class LevelRecord {

        private int level;

        public final void setLevel(int level) {
            this.level = level;
        }

        public final int getLevel() {
            return this.level;
        }
    }

    /**
     * The listener field is typed as CandidateProto.CandidateData and is stored and returned as
     * given; the holder also carries an untyped data object.
     */
    public static final class ListenerHolder {

        private com.app.proto.CandidateProto.CandidateData listener;

        public final void setListener(com.app.proto.CandidateProto.CandidateData listener) {
            this.listener = listener;
        }

        public final com.app.proto.CandidateProto.CandidateData getListener() {
            return this.listener;
        }

        /** Other data posted with the holder (the detail page's board section). */
        private Object data;

        /**
         * Accepts any object, so callers of getData must cast to the type that was stored; a
         * mismatched cast throws ClassCastException where the value is read.
         */
        public final void setData(Object data) {
            this.data = data;
        }

        public final Object getData() {
            return this.data;
        }
    }

    /**
     * loading starts false and retryCount at 0; only setRetryCount changes the count, so callers
     * keep it themselves.
     */
    public static final class LoadingState {

        private boolean loading;

        private int retryCount;

        public final void setLoading(boolean loading) {
            this.loading = loading;
        }

        public final boolean isLoading() {
            return this.loading;
        }

        public final void setRetryCount(int retryCount) {
            this.retryCount = retryCount;
        }

        public final int getRetryCount() {
            return this.retryCount;
        }
    }

    public static final class NameRecord {

        private String name;

        public final void setName(String name) {
            this.name = name;
        }

        public final String getName() {
            return this.name;
        }
    }

    public static final class NoticeEvent {

    }

    public static final class OrderEvent {

    }

    public static final class PageEvent {

    }

    /**
     * first and second have unrelated types and are set independently; either is null if its
     * setter was not called.
     */
    public static final class PairRecord {

        private com.game.proto.GameProto2.FuzzyData first;

        private com.proto.model.AccountProto.GameUinInfo second;

        public final void setFirst(com.game.proto.GameProto2.FuzzyData first) {
            this.first = first;
        }

        public final com.game.proto.GameProto2.FuzzyData getFirst() {
            return this.first;
        }

        public final void setSecond(com.proto.model.AccountProto.GameUinInfo second) {
            this.second = second;
        }

        public final com.proto.model.AccountProto.GameUinInfo getSecond() {
            return this.second;
        }
    }

    public static final class PaymentEvent {

    }

    /**
     * The payload is a GiftProto.GiftInfo held by reference; it is null until set.
     */
    public static final class PayloadRecord {

        private com.proto.data.GiftProto.GiftInfo payload;

        public final void setPayload(com.proto.data.GiftProto.GiftInfo payload) {
            this.payload = payload;
        }

        public final com.proto.data.GiftProto.GiftInfo getPayload() {
            return this.payload;
        }
    }

    /**
     * Inherits BoardRecord's strings and DownloadItem and adds a pinned flag that starts false.
     */
    public static final class PinnedBoardRecord extends BoardRecord {

        private boolean pinned;

        public final void setPinned(boolean pinned) {
            this.pinned = pinned;
        }

        public final boolean isPinned() {
            return this.pinned;
        }
    }

    public static final class PositionRecord {

        /**
         * Starts at -1 rather than 0, so a record whose position was never set reads -1 while its
         * size reads 0.
         */
        private int position = -1;

        private int size;

        public final void setPosition(int position) {
            this.position = position;
        }

        public final int getPosition() {
            return this.position;
        }

        public final void setSize(int size) {
            this.size = size;
        }

        public final int getSize() {
            return this.size;
        }
    }

    /**
     * progress is a long but total an int; neither setter checks one against the other, so a
     * progress above total is stored as given.
     */
    public static final class ProgressCount {

        private long progress;

        private int total;

        public final void setProgress(long progress) {
            this.progress = progress;
        }

        public final long getProgress() {
            return this.progress;
        }

        public final void setTotal(int total) {
            this.total = total;
        }

        public final int getTotal() {
            return this.total;
        }
    }

    public static final class QueryEvent {

    }

    public static final class QuitEvent {

    }

    public static final class RefreshEvent {

    }

    public static final class ReportEvent {

    }

    /**
     * selected starts false and changes only through setSelected.
     */
    public static final class SelectionState {

        private boolean expanded;

        private boolean selected;

        public final void setSelected(boolean selected) {
            this.selected = selected;
        }

        public final boolean isSelected() {
            return this.selected;
        }

        public final boolean isExpanded() {
            return this.expanded;
        }
    }

    /**
     * Adds a long sequence, starting at 0, to TextBase's three strings.
     */
    public static final class SequenceRecord extends TextBase {

        private long sequence;

        public final void setSequence(long sequence) {
            this.sequence = sequence;
        }

        public final long getSequence() {
            return this.sequence;
        }
    }

    /**
     * time is a long and status an int; both start at 0 and are set separately.
     */
    public static final class StatusRecord {

        private long time;

        private int status;

        public final void setTime(long time) {
            this.time = time;
        }

        public final long getTime() {
            return this.time;
        }

        public final void setStatus(int status) {
            this.status = status;
        }

        public final int getStatus() {
            return this.status;
        }
    }

    public static final class SwitchEvent {

    }

    /**
     * Not final, because BoardRecord, AltText, ExtraText and SequenceRecord extend it; its three
     * strings start null.
     */
    public static class TextBase {

        private String first;

        private String second;

        private String third;

        public final void setFirst(String first) {
            this.first = first;
        }

        public final String getFirst() {
            return this.first;
        }

        public final void setSecond(String second) {
            this.second = second;
        }

        public final String getSecond() {
            return this.second;
        }

        public final void setThird(String third) {
            this.third = third;
        }

        public final String getThird() {
            return this.third;
        }

        /** The board entries' events carry the package name first, the app name second, the rank third. */
        public final String getPkgName() {
            return this.first;
        }

        /**
         * Reads the same field as getSecond, so setSecond changes what this returns; there is no
         * separate app-name setter.
         */
        public final String getAppName() {
            return this.second;
        }

        /**
         * Reads the same field as getThird, so the rank is held as a String, not a number.
         */
        public final String getRanker() {
            return this.third;
        }
    }

    /**
     * checked starts false and label null.
     */
    public static final class TextFlag {

        private boolean checked;

        private String label;

        public final void setChecked(boolean checked) {
            this.checked = checked;
        }

        public final boolean isChecked() {
            return this.checked;
        }

        public final void setLabel(String label) {
            this.label = label;
        }

        public final String getLabel() {
            return this.label;
        }
    }

    /**
     * Nothing keeps startTime at or before endTime; both start at 0 and are set independently.
     */
    public static final class TimeRange {

        private long endTime;

        private long startTime;

        public final void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public final long getStartTime() {
            return this.startTime;
        }

        public final void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public final long getEndTime() {
            return this.endTime;
        }
    }

    /**
     * timestamp is a long starting at 0.
     */
    public static final class TimestampRecord {

        private long timestamp;

        public final void setTimestamp(long timestamp) {
            this.timestamp = timestamp;
        }

        public final long getTimestamp() {
            return this.timestamp;
        }
    }

    /**
     * title is null until setTitle is called.
     */
    public static final class TitleRecord {

        private String title;

        public final void setTitle(String title) {
            this.title = title;
        }

        public final String getTitle() {
            return this.title;
        }
    }

    public static final class ToastEvent {

    }

    /**
     * Holds a long id, an int type and a label; the setters are independent, and each field keeps
     * its default (0, 0, null) until set.
     */
    public static final class TripleRecord {

        private long id;

        private String label;

        private int type;

        public final void setId(long id) {
            this.id = id;
        }

        public final long getId() {
            return this.id;
        }

        public final void setType(int type) {
            this.type = type;
        }

        public final int getType() {
            return this.type;
        }

        public final void setLabel(String label) {
            this.label = label;
        }

        public final String getLabel() {
            return this.label;
        }
    }

    public static final class UpdateEvent {

    }

    public static final class VideoEvent {

    }

    /**
     * visible starts true, so a new record reports visible until setVisible(false) is called.
     */
    public static final class VisibleRecord {

        private boolean visible = true;

        public final void setVisible(boolean visible) {
            this.visible = visible;
        }

        public final boolean isVisible() {
            return this.visible;
        }
    }

    public static final class WaitEvent {

    }
}
