package com.garrino.api.agentSmith;

/**
 * Every setter here calls ApiClient.reset(), so the change applies from the next getApi call;
 * clients already handed out keep the old settings.
 */
public class AgentSmithConfig {
    /**
     * Use retrofit logging
     */
    public static boolean DEFAULT_RETROFIT_LOGGING = false;
    /**
     * Use curl logging
     */
    public static boolean DEFAULT_CURL_LOGGING = false;
    /**
     * Whether the client should follow redirects. Default false
     */
    private static boolean followRedirect = false;
    /**
     * Current default retrofit ApiService.
     */
    private static String apiServiceUrl = DigiDomain.PROD.getUrl();

    public static String getApiServiceUrl() {
        return apiServiceUrl;
    }

    public static boolean isFollowRedirect() {
        return followRedirect;
    }

    /**
     * Update current domain of apiService.
     *
     * @param domain the domain to use
     */
    public static void setApiServiceUrl(DigiDomain domain) {
        // Resolves the enum to its base URL and goes through the String setter so the reset
        // happens in one place.
        setApiServiceUrl(domain.getUrl());
    }

    /**
     * Enable/Disable Curl logging.
     *
     * @param enable enable/disable
     */
    public static void setDefaultCurlLogging(boolean enable) {
        // The flag is read only when the OkHttpClient is built, so the reset is what makes a new
        // value take effect.
        DEFAULT_CURL_LOGGING = enable;
        ApiClient.reset();
    }

    /**
     * Enable/Disable Retrofit logging.
     *
     * @param enable enable/disable
     */
    public static void setDefaultRetrofitLogging(boolean enable) {
        DEFAULT_RETROFIT_LOGGING = enable;
        ApiClient.reset();
    }

    /**
     * Enable/Disable following redirect.
     *
     * @param enable enable/disable
     */
    public static void setFollowRedirect(boolean enable) {
        AgentSmithConfig.followRedirect = enable;
        ApiClient.reset();
    }

    /**
     * Update current domain of apiService. Please prefer using {@link AgentSmithConfig#setApiServiceUrl(DigiDomain)}
     *
     * @param domain the domain to use
     */
    public static void setApiServiceUrl(String domain) {
        // Retrofit requires the base URL to end in "/"; a value without it makes the next client
        // build fail.
        AgentSmithConfig.apiServiceUrl = domain;
        ApiClient.reset();
    }

    /**
     * Available payment servers.
     */
    public enum DigiDomain {
        PROD, PREPROD;

        private static String PROD_URL = "https://payment.example/";
        private static String PREPROD_URL = "https://preprod.payment.example/";

        /**
         * The default branch is unreachable with two constants; it only satisfies the compiler's
         * need for a return.
         */
        private String getUrl() {
            switch (this) {
                case PROD:
                    return PROD_URL;
                case PREPROD:
                    return PREPROD_URL;
                default:
                    return PROD_URL;
            }
        }
    }
}
