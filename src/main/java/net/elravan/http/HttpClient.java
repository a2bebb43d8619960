/*
 * One POST is sent over HttpURLConnection and the whole reply is read as UTF-8 text; the
 * connection is disconnected in finally whether the exchange succeeds or throws.
 */
package net.elravan.http;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public class HttpClient
{
    /**
     * POSTs the content with the given headers and gives the reply as text; an error status throws.
     */
    public static String post(String urlStr, Map<String, String> headers, byte[] content) throws IOException
    {
        HttpURLConnection conn = (HttpURLConnection)new URL(urlStr).openConnection();

        try
        {
            conn.setRequestMethod("POST");
            // Without doOutput, getOutputStream throws a ProtocolException.
            conn.setDoOutput(true);

            if (headers != null)
            {
                // Headers are set before the body is written, since request properties cannot
                // change once the connection is made.
                headers.forEach(conn::setRequestProperty);
            }

            try (OutputStream out = conn.getOutputStream())
            {
                out.write(content);
            }

            try (InputStream in = conn.getInputStream())
            {
                // Decoded as UTF-8 whatever charset the reply declares.
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        }
        finally
        {
            conn.disconnect();
        }
    }
}
