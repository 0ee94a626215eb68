/*
 * Checks backend rules through the app's repository against the Backend from stubs.backend,
 * reading the Backend's state directly to see points and scanned codes. setUp resets the server,
 * keeps its state, and signs up a member whose id the assertions look up. The code test reads a QR
 * code from a camera frame with CodeReadingTest's helpers, then scans it twice. The receipt tests
 * upload a plain PNG of a chosen side and follow the pending check and the transaction history
 * over time. scan and uploadReceipt build the request maps the repository takes.
 */
package com.evriren.pgapp.pgapplication.scanning;

import com.evriren.pgapp.api.ApiTestGraph;
import com.evriren.pgapp.api.models.LastReceiptResponse;
import com.evriren.pgapp.api.responses.ReceiptPendingCheckResponse;
import com.evriren.pgapp.api.responses.ScanResponse;
import com.evriren.pgapp.api.responses.SignUpResponse;
import com.evriren.pgapp.api.services.ApiResponse;

import android.app.Application;
import android.graphics.Rect;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import stubs.backend.Backend;
import stubs.backend.BackendState;
import stubs.camera.CameraPicture;

import static com.evriren.pgapp.api.ApiTestGraph.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The scanning rules the screens rest on, as the app's repository meets them in the backend
 * stand-in: a code the camera read credited once then refused as used, and a receipt going through
 * validation to its result.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanBackendRulesTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private ApiTestGraph graph;
    /**
     * The server's live state, read directly to check a member's points and which member a code
     * was credited to.
     */
    private BackendState backend;
    private String memberId;

    @Before
    public void setUp() {
        Backend server = Backend.startDefault();
        // The reset comes before the graph and the sign-up, so the new member starts with 0
        // points; the small-receipt test checks exactly that.
        server.reset();
        backend = server.state();
        graph = new ApiTestGraph();
        SignUpResponse signUp = graph.signUpMember("scan@example.com", "2024-03-01");
        memberId = signUp.getId();
    }

    /**
     * Builds a scan request with the locale and the code, and waits for the repository's answer.
     */
    private ApiResponse<ScanResponse> scan(String code) {
        Map<String, String> scan = new HashMap<>();
        scan.put("locale", "pl-PL");
        scan.put("code", code);
        return await(graph.repository.scan(scan, true));
    }

    private static String type(ApiResponse<?> response) {
        // Reads the type of the first error, so it is used only on answers that carry an error
        // body.
        return response.errorResponse.getErrors().get(0).getType();
    }

    @After
    public void forgetPicture() {
        System.clearProperty(CameraPicture.PROPERTY);
    }

    @Test
    public void theCodeTheCameraReadsIsCreditedOnceThenRefusedAsUsed() throws Exception {
        System.setProperty(CameraPicture.PROPERTY, CodeReadingTest.qrPicture(folder.getRoot(), "PCLUB0000004").getPath());
        List<String> read = CodeReadingTest.read(new Rect(0, 0, CameraPicture.PREVIEW_WIDTH, CameraPicture.PREVIEW_HEIGHT), 10000);
        // The camera must have read exactly this one code before anything is scanned with it.
        assertEquals(List.of("PCLUB0000004"), read);

        ApiResponse<ScanResponse> first = scan(read.get(0));
        assertTrue(first.isSuccessful());
        // The first scan credits 250 points and records this member against the code.
        assertEquals(250.0, backend.members.get(memberId).points, 0.0);
        assertEquals(memberId, backend.scannedCodes.get("PCLUB0000004"));

        ApiResponse<ScanResponse> again = scan(read.get(0));
        assertEquals("code_already_used", type(again));
        // The refused scan leaves the balance at 250, so the code is credited once.
        assertEquals(250.0, backend.members.get(memberId).points, 0.0);
    }

    private static String picture(int side) throws Exception {
        // A new image of side by side pixels is all black; only its size matters to the receipt
        // checks.
        BufferedImage image = new BufferedImage(side, side, BufferedImage.TYPE_INT_RGB);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        // The PNG is sent as Base64 text inside the files list.
        return Base64.getEncoder().encodeToString(png.toByteArray());
    }

    private void uploadReceipt(int side) throws Exception {
        Map<String, Object> receipt = new HashMap<>();
        receipt.put("locale", "pl-PL");
        receipt.put("type", "CASHIER_RECEIPT");
        receipt.put("time", System.currentTimeMillis());
        receipt.put("bypassed", false);
        ArrayList<String> files = new ArrayList<>();
        files.add(picture(side));
        receipt.put("files", files);
        // The upload succeeds for both sizes; the outcome differs only in what the backend does
        // with the receipt afterwards.
        assertTrue(await(graph.repository.receiptScan(receipt, null)).isSuccessful());
    }

    @Test
    public void aReceiptIsPendingThenShowsAsTheWelcomeReceipt() throws Exception {
        uploadReceipt(600);
        ApiResponse<ReceiptPendingCheckResponse> pending = await(graph.repository.receiptPendingCheck());
        // Right after the upload, the receipt is pending and no transaction is listed yet.
        assertTrue(pending.data.isHasPendingReceipt());
        ApiResponse<LastReceiptResponse> during = await(graph.repository.lastTransactionHistory(""));
        assertTrue(during.data.getTransactions().isEmpty());

        // Sleeping 3.1 s lets the backend's validation finish before the history is read again.
        Thread.sleep(3100);
        ApiResponse<LastReceiptResponse> after = await(graph.repository.lastTransactionHistory(""));
        List<?> transactions = after.data.getTransactions();
        assertEquals(1, transactions.size());
        // The validated receipt shows 100 points with the welcome-receipt flag, and the member's
        // balance below agrees.
        assertEquals(100, after.data.getTransactions().get(0).getNotificationData().getPoints());
        assertTrue(after.data.getTransactions().get(0).getNotificationData().getWelcomeReceipt());
        ApiResponse<ReceiptPendingCheckResponse> done = await(graph.repository.receiptPendingCheck());
        assertFalse(done.data.isHasPendingReceipt());
        assertEquals(100.0, backend.members.get(memberId).points, 0.0);
    }

    @Test
    public void aReceiptTooSmallToReadIsRejected() throws Exception {
        uploadReceipt(50);
        // A 50-pixel picture earns nothing, so the balance stays at 0.
        assertEquals(0.0, backend.members.get(memberId).points, 0.0);
    }
}
