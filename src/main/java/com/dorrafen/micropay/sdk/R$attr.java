/*
 * Declares no attribute ID constants, so any reference into it fails to compile.
 */
package com.dorrafen.micropay.sdk;

public final class R$attr {
}
