package com.androidnetworking.common;

/** Stand-in for Fast Android Networking's request priority (accepted, not used: OkHttp has none). */
public enum Priority {
    LOW, MEDIUM, HIGH
}
