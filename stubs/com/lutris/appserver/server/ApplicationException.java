package com.lutris.appserver.server;

/**
 * Stand-in for the application server's application error.
 */
public class ApplicationException extends Exception {
}
