/*
 * Added requests wait on requests, and onRequestSent moves a written one onto sentRequests, whose
 * head the receiver pairs with each response it reads. Pairing goes only by order, so
 * onRequestSent must follow the write order. The receiver thread starts only in setSocket.
 */
package net.elravan.http;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Proxy;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * One connection to a host: a sender thread writes the queued requests one after another, and a
 * receiver thread reads the responses in the same order and hands each to its request's listener.
 */
public class HttpPipelineConnection
{
    private final String host;
    private final int port;
    private final Proxy proxy;
    /**
     * Added but not yet taken for writing.
     */
    private final BlockingQueue<HttpPipelineRequest> requests = new LinkedBlockingQueue<>();
    /**
     * Written and awaiting a response, oldest first.
     */
    private final BlockingQueue<HttpPipelineRequest> sentRequests = new LinkedBlockingQueue<>();
    private final HttpPipelineSender sender = new HttpPipelineSender(this);
    private Thread receiver;
    private Socket socket;
    private OutputStream outputStream;

    public HttpPipelineConnection(String host, int port, Proxy proxy)
    {
        this.host = host;
        this.port = port;
        this.proxy = proxy;
        // The sender runs from construction on, before any socket is set.
        this.sender.start();
    }

    public void addRequest(HttpPipelineRequest request)
    {
        this.requests.add(request);
    }

    public String getHost()
    {
        return this.host;
    }

    public int getPort()
    {
        return this.port;
    }

    public Proxy getProxy()
    {
        return this.proxy;
    }

    /**
     * Synchronized with close, so close sees the socket and its receiver set together.
     */
    public synchronized void setSocket(Socket socket) throws IOException
    {
        this.socket = socket;
        this.outputStream = new BufferedOutputStream(socket.getOutputStream());
        InputStream in = new BufferedInputStream(socket.getInputStream());
        this.receiver = new Thread(() -> this.receive(in), "HttpPipelineReceiver");
        this.receiver.setDaemon(true);
        this.receiver.start();
    }

    /**
     * Waits for the next request; what was written goes out before the wait.
     */
    public HttpPipelineRequest takeRequest() throws InterruptedException, IOException
    {
        // Flushing only when the queue is empty lets a burst of requests go out in one buffer,
        // while the last one still reaches the server before this thread blocks; otherwise the
        // receiver would wait for a response to a request that is still buffered. setSocket must
        // come first, as outputStream is null until then.
        if (this.requests.isEmpty())
        {
            this.outputStream.flush();
        }

        return this.requests.take();
    }

    public OutputStream getOutputStream()
    {
        return this.outputStream;
    }

    public void onRequestSent(HttpPipelineRequest request)
    {
        this.sentRequests.add(request);
    }

    /**
     * The failed request and every request still waiting get the exception, and the connection
     * closes.
     */
    public void onException(HttpPipelineRequest request, Exception e)
    {
        List<HttpPipelineRequest> failed = new ArrayList<>();

        if (request != null)
        {
            failed.add(request);
        }

        // Gathered in send order: the failed request, then those awaiting a response, then those
        // never written.
        this.sentRequests.drainTo(failed);
        this.requests.drainTo(failed);
        // Closed before the listeners run, so each listener already finds the socket closed and
        // the threads interrupted.
        this.close();

        for (HttpPipelineRequest req : failed)
        {
            req.setClosed(true);
            req.getListener().onException(req.getRequest(), e);
        }
    }

    public synchronized void close()
    {
        this.sender.interrupt();

        if (this.receiver != null)
        {
            this.receiver.interrupt();
        }

        try
        {
            if (this.socket != null)
            {
                this.socket.close();
            }
        }
        catch (IOException e)
        {
            ;
        }
    }

    private void receive(InputStream in)
    {
        HttpPipelineRequest request = null;

        try
        {
            while (true)
            {
                // Held here until its response is delivered, so a read failure reports it;
                // clearing it below keeps an answered request out of a later failure.
                request = this.sentRequests.take();
                HttpResponse response = readResponse(in);
                request.setClosed(true);
                request.getListener().onResponse(request.getRequest(), response);
                request = null;
            }
        }
        catch (InterruptedException e)
        {
            return;
        }
        catch (Exception e)
        {
            // A read blocked on the socket throws once close shuts it; the closed socket marks
            // that case, which is not reported.
            if (!this.socket.isClosed())
            {
                this.onException(request, e);
            }
        }
    }

    /**
     * Header names are matched in any case. Without Content-Length the body runs to the end of
     * the stream.
     */
    private static HttpResponse readResponse(InputStream in) throws IOException
    {
        String statusLine = readLine(in);
        // The second space-separated token: "HTTP/1.1 404 Not Found" gives 404; a malformed line
        // throws and reaches onException.
        int status = Integer.parseInt(statusLine.split(" ")[1]);
        Map<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

        for (String line = readLine(in); !line.isEmpty(); line = readLine(in))
        {
            int colon = line.indexOf(':');
            // Split at the first colon only, so "Host: h:8080" keeps "h:8080" as the value.
            headers.put(line.substring(0, colon).trim(), line.substring(colon + 1).trim());
        }

        String length = headers.get("Content-Length");
        // readNBytes returns a shorter body if the stream ends early; without Content-Length the
        // read lasts until the server closes the connection.
        byte[] body = length == null ? in.readAllBytes() : in.readNBytes(Integer.parseInt(length));
        return new HttpResponse(status, statusLine, headers, body);
    }

    private static String readLine(InputStream in) throws IOException
    {
        ByteArrayOutputStream line = new ByteArrayOutputStream();

        // Reads byte by byte up to LF and drops each CR, so CRLF and bare LF both end a line; end
        // of stream before LF throws EOFException.
        for (int b = in.read(); b != '\n'; b = in.read())
        {
            if (b < 0)
            {
                throw new EOFException();
            }

            if (b != '\r')
            {
                line.write(b);
            }
        }

        return line.toString(StandardCharsets.US_ASCII);
    }
}
