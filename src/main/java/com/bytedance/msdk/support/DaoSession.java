/*
 * Builds one greenDAO session over a Database for nine entity DAO types. For each type it clones
 * the shared DaoConfig from the passed map, gives that copy an identity scope of the requested
 * type, creates the DAO bound to this session, and registers it under its entity class. The
 * constructor does all of this, so every DAO is ready once construction returns. Callers then
 * reach the DAOs through the public fields or the getters.
 */
package com.bytedance.msdk.support;

import com.talnodex.ksdzb.bean.response.RingLatelyPlayBean;
import com.talnodex.ksdzb.bean.response.RingLikeBean;
import com.talnodex.ksdzb.freestyle.FilterBean;
import com.talnodex.ksdzb.player.Music;
import com.talnodex.ksdzb.template.bean.AirQualityLiveDao;
import com.talnodex.ksdzb.template.bean.FilterBeanDao;
import com.talnodex.ksdzb.template.bean.LifeIndexDao;
import com.talnodex.ksdzb.template.bean.MusicDao;
import com.talnodex.ksdzb.template.bean.RingLatelyPlayBeanDao;
import com.talnodex.ksdzb.template.bean.RingLikeBeanDao;
import com.talnodex.ksdzb.template.bean.WeatherDao;
import com.talnodex.ksdzb.template.bean.WeatherForecastDao;
import com.talnodex.ksdzb.template.bean.WeatherLiveDao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    /**
     * There is one config per entity, cloned per session, so the identity-scope state set here
     * stays out of the shared map's entries.
     */
    public final DaoConfig airQualityLiveConfig;
    public final DaoConfig lifeIndexConfig;
    public final DaoConfig weatherConfig;
    public final DaoConfig weatherForecastConfig;
    public final DaoConfig weatherLiveConfig;
    public final DaoConfig ringLatelyPlayBeanConfig;
    public final DaoConfig ringLikeBeanConfig;
    public final DaoConfig filterBeanConfig;
    public final DaoConfig musicConfig;

    public final AirQualityLiveDao airQualityLiveDao;
    public final LifeIndexDao lifeIndexDao;
    public final WeatherDao weatherDao;
    public final WeatherForecastDao weatherForecastDao;
    public final WeatherLiveDao weatherLiveDao;
    public final RingLatelyPlayBeanDao ringLatelyPlayBeanDao;
    public final RingLikeBeanDao ringLikeBeanDao;
    public final FilterBeanDao filterBeanDao;
    public final MusicDao musicDao;

    /**
     * daoConfigMap must hold an entry for each of the nine DAO classes below; a missing one makes
     * get return null, so the clone call throws NullPointerException and no session is built.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // super(db) runs first so that AbstractDaoSession holds the database used by the
        // registered DAOs and by session-level calls.
        super(db);

        airQualityLiveConfig = daoConfigMap.get(AirQualityLiveDao.class).clone();
        // Each config is cloned before initIdentityScope, so two sessions made from the same map
        // keep separate identity scopes; with a session scope, loading the same key twice in this
        // session can return the same cached entity.
        airQualityLiveConfig.initIdentityScope(type);

        lifeIndexConfig = daoConfigMap.get(LifeIndexDao.class).clone();
        lifeIndexConfig.initIdentityScope(type);

        weatherConfig = daoConfigMap.get(WeatherDao.class).clone();
        weatherConfig.initIdentityScope(type);

        weatherForecastConfig = daoConfigMap.get(WeatherForecastDao.class).clone();
        weatherForecastConfig.initIdentityScope(type);

        weatherLiveConfig = daoConfigMap.get(WeatherLiveDao.class).clone();
        weatherLiveConfig.initIdentityScope(type);

        ringLatelyPlayBeanConfig = daoConfigMap.get(RingLatelyPlayBeanDao.class).clone();
        ringLatelyPlayBeanConfig.initIdentityScope(type);

        ringLikeBeanConfig = daoConfigMap.get(RingLikeBeanDao.class).clone();
        ringLikeBeanConfig.initIdentityScope(type);

        filterBeanConfig = daoConfigMap.get(FilterBeanDao.class).clone();
        filterBeanConfig.initIdentityScope(type);

        musicConfig = daoConfigMap.get(MusicDao.class).clone();
        musicConfig.initIdentityScope(type);

        // The DAOs are created only after every config is ready, since each one takes its cloned
        // config and this session.
        airQualityLiveDao = new AirQualityLiveDao(airQualityLiveConfig, this);
        lifeIndexDao = new LifeIndexDao(lifeIndexConfig, this);
        weatherDao = new WeatherDao(weatherConfig, this);
        weatherForecastDao = new WeatherForecastDao(weatherForecastConfig, this);
        weatherLiveDao = new WeatherLiveDao(weatherLiveConfig, this);
        ringLatelyPlayBeanDao = new RingLatelyPlayBeanDao(ringLatelyPlayBeanConfig, this);
        ringLikeBeanDao = new RingLikeBeanDao(ringLikeBeanConfig, this);
        filterBeanDao = new FilterBeanDao(filterBeanConfig, this);
        musicDao = new MusicDao(musicConfig, this);

        // Registering maps each entity class to its DAO, so the session's generic insert, load and
        // delete calls can find it. Live weather (WeatherLive) goes through weatherLiveDao.
        registerDao(wwwwWWwwWWwWww.class, airQualityLiveDao);
        registerDao(LifeIndex.class, lifeIndexDao);
        registerDao(Weather.class, weatherDao);
        registerDao(WeatherForecast.class, weatherForecastDao);
        registerDao(WeatherLive.class, weatherLiveDao);
        registerDao(RingLatelyPlayBean.class, ringLatelyPlayBeanDao);
        registerDao(RingLikeBean.class, ringLikeBeanDao);
        registerDao(FilterBean.class, filterBeanDao);
        registerDao(Music.class, musicDao);
    }

    /**
     * Only six of the nine DAOs have getters; airQualityLiveDao, lifeIndexDao and filterBeanDao
     * are reached through their public fields.
     */
    public WeatherDao getWeatherDao() {
        return weatherDao;
    }

    public RingLatelyPlayBeanDao getRingLatelyPlayBeanDao() {
        return ringLatelyPlayBeanDao;
    }

    public WeatherLiveDao getWeatherLiveDao() {
        return weatherLiveDao;
    }

    public MusicDao getMusicDao() {
        return musicDao;
    }

    public RingLikeBeanDao getRingLikeBeanDao() {
        return ringLikeBeanDao;
    }

    public WeatherForecastDao getWeatherForecastDao() {
        return weatherForecastDao;
    }
}
