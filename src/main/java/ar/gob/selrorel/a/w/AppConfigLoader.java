package ar.gob.selrorel.a.w;

import ar.gob.selrorel.models.mintransport.Driver;
import ar.gob.selrorel.rest.core.RestClient2;

/**
 * Data loaded when the dashboard opens and read later by the sections: the driver's licence.
 */
public class AppConfigLoader {

    private static AppConfigLoader instance;

    private Driver driver;

    public static synchronized AppConfigLoader getInstance() {
        if (instance == null) {
            instance = new AppConfigLoader();
        }
        return instance;
    }

    /**
     * The driver is set only when the answer arrives; a failed request leaves it as it was.
     */
    public void load() {
        RestClient2.getInstance().get("seguridad-vial/api/v2/licencia-nacional-digital", Driver.class,
                (Driver result) -> driver = result, error -> { });
    }

    /**
     * Null before the first successful load.
     */
    public Driver getDriver() {
        return driver;
    }
}
