/*
 * Stand-in for the KS3 (Kingsoft cloud storage) SDK's error type, which the app only names in a callback signature.
 */
package com.ksyun.ks3.exception;

public class Ks3Error {
}
