/*
 * Holds one greenDAO session for the ErrorMsg entity: the constructor copies that entity's DAO
 * configuration, gives it an identity scope, builds the DAO and registers it with the session.
 */
package com.ixvera.ExamAssist.db;

import com.ixvera.ExamAssist.bean.ErrorMsg;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Function: 对外的数据库的操作类
 */
public class DaoSession extends AbstractDaoSession {

    private final ErrorMsgDao errorMsgDao;
    private final DaoConfig errorMsgDaoConfig;

    public DaoSession(Database db, IdentityScopeType type,
                      Map< Class< ? extends AbstractDao< ?, ? >>, DaoConfig>
                              daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity cache apart from other sessions built from the
        // same map, and the map must hold an ErrorMsgDao entry.
        errorMsgDaoConfig = daoConfigMap.get(ErrorMsgDao.class).clone();
        errorMsgDaoConfig.initIdentityScope(type);

        errorMsgDao = new ErrorMsgDao(errorMsgDaoConfig, this);

        registerDao(ErrorMsg.class, errorMsgDao);

    }

    /**
     * Empties only the cached entity instances and leaves the database rows untouched.
     */
    public void clear() {
        errorMsgDaoConfig.clearIdentityScope();
    }

    public ErrorMsgDao getErrorMsgDao() {
        return errorMsgDao;
    }

}
