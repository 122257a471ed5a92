/*
 * Holds the session's single ConvertedFileDao, built from a cloned copy of the shared DaoConfig so
 * its identity scope belongs to this session alone; clear empties that scope.
 */
package com.zenvafen.videoconverter.data.models;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig convertedFileDaoConfig;

    private final ConvertedFileDao convertedFileDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps cached entities per session; daoConfigMap must contain
        // ConvertedFileDao.class or this line throws NullPointerException.
        convertedFileDaoConfig = daoConfigMap.get(ConvertedFileDao.class).clone();
        convertedFileDaoConfig.initIdentityScope(type);

        convertedFileDao = new ConvertedFileDao(convertedFileDaoConfig, this);

        // Registering the DAO lets the session's generic methods route ConvertedFile instances to
        // it.
        registerDao(ConvertedFile.class, convertedFileDao);
    }
    
    public void clear() {
        convertedFileDaoConfig.clearIdentityScope();
    }

    public ConvertedFileDao getConvertedFileDao() {
        return convertedFileDao;
    }

}
