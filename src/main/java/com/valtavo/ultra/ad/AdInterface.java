package com.valtavo.ultra.ad;

/**
 * Declares no members, so implementing it requires no methods.
 */
public interface AdInterface {
}
