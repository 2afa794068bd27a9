package io.mivania.schemachecker.model;

/**
 * Available RequestScope, match the HTTP Request method
 */
public enum RequestScope {
	/**
	 * Constant names equal the HTTP method names they stand for.
	 */
	GET,//get request: get the response object info
	POST,//post request: get the request object info, e.g. create params
	PUT,//put request: same as post 
	DELETE// delete request: response object info
}
