/*
 * greenDAO entity that stores one error record as a message string and a long timestamp, keyed by
 * an auto-increment id.
 */
package com.ixvera.ExamAssist.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 错误日志：一条未捕获异常的堆栈与发生时间
 */
@Entity
public class ErrorMsg {
    /**
     * The id is a boxed Long so it can be null, which lets the database assign the next value on
     * insert.
     */
    @Id(autoincrement = true)
    private Long id;
    private String msg;
    private long time;

    public ErrorMsg(Long id, String msg, long time) {
        this.id = id;
        this.msg = msg;
        this.time = time;
    }

    /**
     * Empty constructor so greenDAO can build instances before filling the fields.
     */
    public ErrorMsg() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMsg() {
        return this.msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public long getTime() {
        return this.time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
