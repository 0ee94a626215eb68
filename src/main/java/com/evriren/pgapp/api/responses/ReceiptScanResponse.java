/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.evriren.pgapp.api.responses;

public class ReceiptScanResponse {
}
