package com.norratec;

import static com.renriDex.FIU.StartApp.startLicenceService;
import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;

import licenceservice.LicenceServiceStandIn;

import org.junit.After;
import org.junit.Test;

public class WebserviceTest {
    @After
    public void clearUrl() {
        System.clearProperty("webservice.url");
    }

    @Test
    public void refusalComesBackAsZeroAndTheErrorMessage() throws Exception {
        HttpServer server = startLicenceService();
        try {
            assertEquals("0|" + LicenceServiceStandIn.ERROR_MSG,
                    new Webservice().loginAttempt("ANY-KEY", "secret", "1234", "0"));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void noAnswerGivesZero() throws Exception {
        // Starting and then stopping the server leaves webservice.url pointing at a port on which
        // nothing listens.
        startLicenceService().stop(0);
        assertEquals("0", new Webservice().loginAttempt("ANY-KEY", "secret", "1234", "0"));
    }
}
