/*
 * greenDAO entity for a local test table with a Long primary key and two string columns,
 * phoneNumber and plateNumber; the class itself only holds values.
 */
package com.bravavo.timenode.www.data.source.db.manager.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 本地数据库测试实体
 */
@Entity
public class MinimalEntity {

    /**
     * Boxed Long so that it can be null before insert, which lets SQLite assign the row id.
     */
    @Id
    private Long id;
    private String phoneNumber;
    private String plateNumber;

    public MinimalEntity(Long id, String phoneNumber, String plateNumber) {
        this.id = id;
        this.phoneNumber = phoneNumber;
        this.plateNumber = plateNumber;
    }

    public MinimalEntity() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPhoneNumber() {
        return this.phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getPlateNumber() {
        return this.plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }
}
