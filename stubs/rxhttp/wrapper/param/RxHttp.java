package rxhttp.wrapper.param;

/**
 * Replacement for RxHttp, which no registry serves: the entry point of a request to the default
 * domain. The default domain is the setting {@code rxhttp.domain} (a system property), so runs and
 * tests point it at the config server on this machine.
 */
public final class RxHttp {
    public static final String DOMAIN_PROPERTY = "rxhttp.domain";

    private RxHttp() {
    }

    public static RxHttpFormParam postForm(String path) {
        // Unlike RxHttp, this prepends the domain even to absolute URLs.
        return new RxHttpFormParam(defaultDomain() + path);
    }

    static String defaultDomain() {
        String domain = System.getProperty(DOMAIN_PROPERTY, "http://localhost:8080/");
        return domain.endsWith("/") ? domain : domain + "/";
    }
}
