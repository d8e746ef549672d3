/*
 * Adapts an Apache HttpPost to the AWS SDK Request interface, so a post to the CloudWatch Logs
 * service can be handled as an SDK request. Getters read straight from the wrapped post: endpoint
 * and path come from its URI, parameters are parsed from its query string, and headers and body
 * come from the post itself. Header setters write through to the post. HTTP method, service name
 * and time offset are fixed values.
 */
package com.amazon.switchyard.logging;

import android.util.Log;

import com.amazonaws.AmazonWebServiceRequest;
import com.amazonaws.Request;
import com.amazonaws.http.HttpMethodName;
import com.amazonaws.util.AWSRequestMetrics;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.util.Hashtable;
import java.util.Map;

import org.apache.commons.lang.NullArgumentException;
import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.client.methods.HttpPost;

/**
 * A helper class that wraps the HttpPost object being used for posting events to CloudWatch Logs
 * as a Request.
 */
class CloudWatchLogPostRequest
        implements
        Request<HttpPost> {
    // Log tag
    public final static String TAG = CloudWatchLogPostRequest.class.getName();
    private static final String CLOUD_WATCH_LOGS_SERVICE_NAME = "logs";

    /**
     * Header changes made through addHeader or setHeaders land on this post, so later getHeaders
     * calls see them.
     */
    private HttpPost httpPost;

    /**
     * Rejecting null here lets every later method use httpPost without its own check.
     */
    public CloudWatchLogPostRequest(HttpPost httpPost) {
        if (httpPost == null) {
            throw new NullArgumentException("httpPost");
        }

        this.httpPost = httpPost;
    }

    @Override
    public Request<HttpPost> withParameter(String name, String value) {
        return null;
    }

    @Override
    public void addParameter(String name, String value) {
    }

    @Override
    public Map<String, String> getParameters() {
        // Pieces split on '&' are kept only if splitting on '=' gives exactly two parts. For
        // example, "a=1&b=&c=2=3" yields {a=1}: "b=" loses its trailing empty part and "c=2=3" has
        // three parts. A repeated key keeps its last value.
        Map<String, String> queryParameters = new Hashtable<String, String>();
        String queryString = httpPost.getURI().getQuery();

        if (queryString != null) {
            String[] queryParameterValues = queryString.split("&");

            for (String queryParameterValue : queryParameterValues) {
                String[] queryParameterKeyValue = queryParameterValue.split("=");

                if (queryParameterKeyValue.length == 2) {
                    queryParameters.put(queryParameterKeyValue[0], queryParameterKeyValue[1]);
                }
            }
        }

        return queryParameters;
    }

    @Override
    public void setParameters(Map<String, String> parameters) {
    }

    @Override
    public void addHeader(String name, String value) {
        // Null names and values are skipped, which also keeps getHeaders from putting a null into
        // its Hashtable. addHeader appends, so one name can hold several values.
        if (name != null && value != null) {
            httpPost.addHeader(name, value);
        }
    }

    @Override
    public Map<String, String> getHeaders() {
        // If a name appears more than once in the post, put overwrites earlier values and only the
        // last is kept.
        Map<String, String> headers = new Hashtable<String, String>();
        for (Header header : httpPost.getAllHeaders()) {
            headers.put(header.getName(), header.getValue());
        }

        return headers;
    }

    @Override
    public void setHeaders(Map<String, String> headers) {
        if (headers != null) {
            // Unlike addHeader, setHeader replaces any existing header with the same name. Entries
            // with a null key or value are skipped, and a null map changes nothing.
            for (Map.Entry<String, String> h : headers.entrySet()) {
                if (h.getKey() != null && h.getValue() != null) {
                    httpPost.setHeader(h.getKey(), h.getValue());
                }
            }
        }
    }

    @Override
    public String getResourcePath() {
        return httpPost.getURI().getPath();
    }

    @Override
    public void setResourcePath(String resourcePath) {
    }

    @Override
    public HttpMethodName getHttpMethod() {
        // We are using HTTP POST here exclusively
        return HttpMethodName.POST;
    }

    @Override
    public void setHttpMethod(HttpMethodName httpMethod) {
    }

    @Override
    public String getServiceName() {
        return CLOUD_WATCH_LOGS_SERVICE_NAME;
    }

    @Override
    public URI getEndpoint() {
        return httpPost.getURI();
    }

    @Override
    public void setEndpoint(URI endpoint) {
    }

    @Override
    public int getTimeOffset() {
        return 0;
    }

    @Override
    public void setTimeOffset(int timeOffset) {
    }

    @Override
    public Request<HttpPost> withTimeOffset(int timeOffset) {
        return null;
    }

    @Override
    public InputStream getContent() {
        // Stays null both when the post has no entity and when reading it throws; the IOException
        // is only logged, so callers get null in either case.
        InputStream content = null;

        try {
            HttpEntity requestEntity = httpPost.getEntity();

            if (requestEntity != null) {
                content = requestEntity.getContent();
            }
        } catch (IOException e) {
            Log.e(TAG, "An error occurred getting the request content stream.");
        }

        return content;
    }

    @Override
    public void setContent(InputStream content) {
    }

    @Override
    public AWSRequestMetrics getAWSRequestMetrics() {
        // Not returning any request metrics.
        return null;
    }

    @Override
    public void setAWSRequestMetrics(AWSRequestMetrics metrics) {
    }

    @Override
    public AmazonWebServiceRequest getOriginalRequest() {
        return null;
    }
}
