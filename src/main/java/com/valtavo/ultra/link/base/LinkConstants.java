/*
 * Declares an empty final class that has only a public no-argument constructor.
 */
package com.valtavo.ultra.link.base;

public final class LinkConstants {
    public LinkConstants() {
    }

}
