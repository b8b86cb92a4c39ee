package com.ning.payment;

/**
 * Base URLs, each ending in "/": base() of the price and transaction API, pay() of the payment
 * API. Both are settings, the system properties prilavel.trx.url and prilavel.pay.url.
 */
public final class Endpoints {
    private Endpoints() {
    }

    public static String base() {
        return System.getProperty("prilavel.trx.url", "http://localhost:8083/");
    }

    public static String pay() {
        return System.getProperty("prilavel.pay.url", "http://localhost:8082/");
    }
}
