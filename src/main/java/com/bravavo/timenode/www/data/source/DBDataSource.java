/*
 * Declares two database operations for implementations to provide: one returning a list of
 * MinimalEntity and one saving a carNo and carInfo pair.
 */
package com.bravavo.timenode.www.data.source;

import com.bravavo.timenode.www.data.source.db.manager.entity.MinimalEntity;

import java.util.List;

/**********************************************************
 * 数据操作接口
 *********************************************************/
public interface DBDataSource {

    List<MinimalEntity> testDemoDB();

    void saveUserCar(String carNo, String carInfo);

}
