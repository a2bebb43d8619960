/*
 * Holds what is needed to send one HTTP request: host and port, the proxy to connect through,
 * method, request path, version string, headers and an optional body. After construction only the
 * redirect counter changes, through setRedirectCount.
 */
package net.elravan.http;

import java.net.Proxy;
import java.util.LinkedHashMap;
import java.util.Map;

public class HttpRequest
{
    private String host = null;
    private int port = 0;
    /**
     * The constructor always overwrites this default, so a null proxy argument is stored as null.
     */
    private Proxy proxy = Proxy.NO_PROXY;
    private String method = null;
    private String file = null;
    private String httpVersion = null;
    /**
     * The constructor replaces this map, so the order in which header lines are written follows
     * the map the caller supplies.
     */
    private Map<String, String> headers = new LinkedHashMap<String, String>();
    private byte[] body = null;
    /**
     * The constructor does not set this; it starts at 0 and changes only through setRedirectCount.
     */
    private int redirectCount = 0;
    /**
     * The sender writes these method and version strings word for word into the request line.
     */
    public static final String METHOD_GET = "GET";
    public static final String METHOD_HEAD = "HEAD";
    public static final String METHOD_POST = "POST";
    public static final String HTTP_1_0 = "HTTP/1.0";
    public static final String HTTP_1_1 = "HTTP/1.1";

    public HttpRequest(String host, int port, Proxy proxy, String method, String file, String httpVersion, Map<String, String> headers, byte[] body)
    {
        this.host = host;
        this.port = port;
        this.proxy = proxy;
        this.method = method;
        this.file = file;
        this.httpVersion = httpVersion;
        // The map is stored by reference, so later changes by the caller show up in what the
        // sender writes.
        this.headers = headers;
        this.body = body;
    }

    public String getHost()
    {
        return this.host;
    }

    public int getPort()
    {
        return this.port;
    }

    public String getMethod()
    {
        return this.method;
    }

    public String getFile()
    {
        return this.file;
    }

    public String getHttpVersion()
    {
        return this.httpVersion;
    }

    public Map<String, String> getHeaders()
    {
        return this.headers;
    }

    public byte[] getBody()
    {
        return this.body;
    }

    public int getRedirectCount()
    {
        return this.redirectCount;
    }

    public void setRedirectCount(int redirects)
    {
        this.redirectCount = redirects;
    }

    public Proxy getProxy()
    {
        return this.proxy;
    }
}
