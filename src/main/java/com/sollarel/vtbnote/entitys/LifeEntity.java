/*
 * Holds one life entry for LifeDaoUtil, which maps each field to a LIFE column; being Serializable
 * lets it travel in an Intent or Bundle.
 */
package com.sollarel.vtbnote.entitys;

import java.io.Serializable;

/**
 * One life entry: birthday and creatTime are epoch milliseconds; unit picks how the time left is
 * shown (0 年月天, 1 天, 2 月, 3 年).
 */
public class LifeEntity implements Serializable {
    /**
     * Boxed so a new entry can have null, which makes insertLife insert a row and store its new id
     * here; a set id makes the next save replace that row.
     */
    private Long id;
    private String name;
    private long birthday;
    /**
     * With estimateMonth, the estimated lifespan; stored as given, since this class checks no
     * range.
     */
    private int estimateYear;
    private int estimateMonth;
    /**
     * Read by the screens that show time left; any value is stored as given, and only the codes in
     * the class comment have a meaning.
     */
    private int unit;
    /**
     * Path of the head picture; null or empty means LifeAdapter keeps the default head.
     */
    private String headPath;
    private long creatTime;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getBirthday() {
        return birthday;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public int getEstimateYear() {
        return estimateYear;
    }

    public void setEstimateYear(int estimateYear) {
        this.estimateYear = estimateYear;
    }

    public int getEstimateMonth() {
        return estimateMonth;
    }

    public void setEstimateMonth(int estimateMonth) {
        this.estimateMonth = estimateMonth;
    }

    public int getUnit() {
        return unit;
    }

    public void setUnit(int unit) {
        this.unit = unit;
    }

    public String getHeadPath() {
        return headPath;
    }

    public void setHeadPath(String headPath) {
        this.headPath = headPath;
    }

    public long getCreatTime() {
        return creatTime;
    }

    public void setCreatTime(long creatTime) {
        this.creatTime = creatTime;
    }
}
