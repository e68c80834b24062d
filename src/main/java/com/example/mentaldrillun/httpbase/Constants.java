/*
 * Holds one app-wide string constant, the application id noted beside it.
 */
package com.example.mentaldrillun.httpbase;

public class Constants {
public static final String WX_APP_ID = "YOUR_WX_APP_ID";//微信APP ID
}
