// Stand-in for the Facebook SDK (not served here): the response to a Graph request.
package com.facebook;

public class GraphResponse {

    GraphResponse() {
    }
}
