/*
 * Gives one unit of work over the ad database: it holds one DAO for each of the five tables, all
 * built from the configs that DaoMaster registered. Each DAO gets its own copy of its config with
 * a fresh identity scope, so entities cached in one session are not seen by another. registerDao
 * links each entity class to its DAO for the session's generic calls, and clear drops every cached
 * entity.
 */
package com.vallaria.ad.gen;

import com.vallaria.ad.bean.AdConfigListBean;
import com.vallaria.ad.bean.AdInterceptBean;
import com.vallaria.ad.bean.AdLocalConfig;
import com.vallaria.ad.bean.AdSourceConfigListBean;
import com.vallaria.ad.bean.AdStatisticsBean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Session over the ad library's database, holding one DAO per table.
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of the master's configs, each holding this session's identity cache.
     */
    private final DaoConfig adConfigListBeanDaoConfig;
    private final DaoConfig adInterceptBeanDaoConfig;
    private final DaoConfig adLocalConfigDaoConfig;
    private final DaoConfig adSourceConfigListBeanDaoConfig;
    private final DaoConfig adStatisticsBeanDaoConfig;

    private final AdConfigListBeanDao adConfigListBeanDao;
    private final AdInterceptBeanDao adInterceptBeanDao;
    private final AdLocalConfigDao adLocalConfigDao;
    private final AdSourceConfigListBeanDao adSourceConfigListBeanDao;
    private final AdStatisticsBeanDao adStatisticsBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        // Cloning before initIdentityScope keeps the cache off the master's shared config; each
        // config must be ready before its DAO is built below.
        adConfigListBeanDaoConfig = daoConfigMap.get(AdConfigListBeanDao.class).clone();
        adConfigListBeanDaoConfig.initIdentityScope(type);
        adInterceptBeanDaoConfig = daoConfigMap.get(AdInterceptBeanDao.class).clone();
        adInterceptBeanDaoConfig.initIdentityScope(type);
        adLocalConfigDaoConfig = daoConfigMap.get(AdLocalConfigDao.class).clone();
        adLocalConfigDaoConfig.initIdentityScope(type);
        adSourceConfigListBeanDaoConfig = daoConfigMap.get(AdSourceConfigListBeanDao.class).clone();
        adSourceConfigListBeanDaoConfig.initIdentityScope(type);
        adStatisticsBeanDaoConfig = daoConfigMap.get(AdStatisticsBeanDao.class).clone();
        adStatisticsBeanDaoConfig.initIdentityScope(type);

        // Each DAO gets its session config and this session, so its lookups go through the session
        // cache.
        adConfigListBeanDao = new AdConfigListBeanDao(adConfigListBeanDaoConfig, this);
        adInterceptBeanDao = new AdInterceptBeanDao(adInterceptBeanDaoConfig, this);
        adLocalConfigDao = new AdLocalConfigDao(adLocalConfigDaoConfig, this);
        adSourceConfigListBeanDao = new AdSourceConfigListBeanDao(adSourceConfigListBeanDaoConfig, this);
        adStatisticsBeanDao = new AdStatisticsBeanDao(adStatisticsBeanDaoConfig, this);

        // Maps each entity class to its DAO, so the session's generic calls can find the table for
        // an entity.
        registerDao(AdConfigListBean.class, adConfigListBeanDao);
        registerDao(AdInterceptBean.class, adInterceptBeanDao);
        registerDao(AdLocalConfig.class, adLocalConfigDao);
        registerDao(AdSourceConfigListBean.class, adSourceConfigListBeanDao);
        registerDao(AdStatisticsBean.class, adStatisticsBeanDao);
    }

    /**
     * Empties all five caches, so the next loads read rows from the database instead of reusing
     * cached objects.
     */
    public void clear() {
        adConfigListBeanDaoConfig.clearIdentityScope();
        adInterceptBeanDaoConfig.clearIdentityScope();
        adLocalConfigDaoConfig.clearIdentityScope();
        adSourceConfigListBeanDaoConfig.clearIdentityScope();
        adStatisticsBeanDaoConfig.clearIdentityScope();
    }

    public AdConfigListBeanDao getAdConfigListBeanDao() {
        return adConfigListBeanDao;
    }

    public AdInterceptBeanDao getAdInterceptBeanDao() {
        return adInterceptBeanDao;
    }

    public AdLocalConfigDao getAdLocalConfigDao() {
        return adLocalConfigDao;
    }

    public AdSourceConfigListBeanDao getAdSourceConfigListBeanDao() {
        return adSourceConfigListBeanDao;
    }

    public AdStatisticsBeanDao getAdStatisticsBeanDao() {
        return adStatisticsBeanDao;
    }
}
