/*
 * Exposes the properties that Spring's placeholder configurer loads through a static accessor.
 */
package com.evrovan.bizdev.constants.config;

import java.io.IOException;
import java.util.Properties;

import org.springframework.beans.factory.config.PropertyPlaceholderConfigurer;

public class DubhePropertyConfigurer extends PropertyPlaceholderConfigurer {
	private static Properties constants = new Properties();

    public static Properties getInstance(){
        return constants ;
    }

    @Override
    protected void loadProperties(Properties props) throws IOException {
        super.loadProperties(props);
        // Stored only after super fills props, so getInstance returns an empty set until loading
        // runs.
        constants = props;
    }

}
