package com.sollarel.vtbnote.entitys;

import java.io.Serializable;

/**
 * One timed note. type is "countdown", "memorandum" or "takenotes"; date and endTime are epoch
 * milliseconds; unit picks the countdown text (0 天时分秒, 1 秒, 2 分, 3 时, 4 天).
 */
public class NoteTimeEntity implements Serializable {
    private Long id;
    private String type;
    private String title;
    private String desc;
    private long date;
    private long endTime;
    private int unit;
    /** Remaining-time text of a countdown row; shown only, never stored. */
    private transient String last;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getUnit() {
        return unit;
    }

    public void setUnit(int unit) {
        this.unit = unit;
    }

    public String getLast() {
        return last;
    }

    public void setLast(String last) {
        this.last = last;
    }
}
