package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.EnumMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Scanning beyond the product code itself: receipts (upload, validation, the last result and
 * whether one is still being validated), the code pictures the app uploads with its scans, the
 * OCR server's decode of a code picture, and the always-on scan, where the QR code on a pack
 * carries a reference to its product code.
 */
class ScanArea implements Router.Area {
    /** How many product codes a member may scan a day. */
    static final int CODES_PER_DAY = 5;
    /** How many receipts a member may upload a day. */
    static final int RECEIPTS_PER_DAY = 3;
    /** Points an approved receipt is worth; the first approved one is the welcome receipt. */
    static final int RECEIPT_POINTS = 100;
    /** How long a receipt stays in validation before its result shows. */
    static final long RECEIPT_VALIDATION_MILLIS = 3000;
    /** The smallest receipt picture, in pixels a side, that can be read. */
    static final int RECEIPT_MIN_SIDE = 200;

    @Override
    public void register(Router r) {
        r.post("receipt", this::uploadReceipt);
        r.get("lastReceipt", this::lastReceipt);
        r.get("pendingTransactions", this::pendingTransactions);
        r.post("uploadScanImageV2", this::uploadScanImage);
        r.post("decodeImage", this::decodeImage);
        r.post("api/v1/scan-in", c -> credit(c, Json.str(c.json(), "code")));
        r.get("api/v1/scan-ms/transaction-reference", c -> Json.obj("data", credit(c, c.query("alwaysOnRef"))));
    }

    @SuppressWarnings("unchecked")
    static List<JsonObject> receipts(BackendState s, Member m) {
        Map<String, List<JsonObject>> all = (Map<String, List<JsonObject>>) s.extra.computeIfAbsent("receipts",
                k -> new java.util.HashMap<String, List<JsonObject>>());
        return all.computeIfAbsent(m.id, k -> new ArrayList<>());
    }

    /**
     * Takes the receipt's pictures (multipart "image" parts, or "files" in a JSON body as base64)
     * and decides it: approved when every picture is an image at least RECEIPT_MIN_SIDE pixels a
     * side, rejected with the flaws found otherwise. The result shows once validation has run.
     */
    private JsonObject uploadReceipt(Call c) throws Exception {
        Member m = c.member();
        BackendState s = c.state();
        List<JsonObject> mine = receipts(s, m);
        String today = BackendState.now().substring(0, 10);
        long uploadedToday = mine.stream().filter(t -> Json.str(t, "time").startsWith(today)).count();
        if (uploadedToday >= RECEIPTS_PER_DAY) {
            // data: the day the member may send receipts again
            throw new ApiError(400, "daily_limit_reached", java.time.LocalDate.parse(today).plusDays(1).toString(), null);
        }
        List<byte[]> images = new ArrayList<>();
        String type;
        if (c.header("content-type") != null && c.header("content-type").startsWith("multipart/")) {
            Map<String, String> parts = c.parts();
            for (Map.Entry<String, String> e : parts.entrySet()) {
                if (e.getKey().startsWith("image")) {
                    images.add(e.getValue().getBytes(StandardCharsets.ISO_8859_1));
                }
            }
            type = parts.get("type");
        } else {
            JsonObject body = c.json();
            JsonArray files = Json.list(body, "files");
            for (JsonElement f : files == null ? new JsonArray() : files) {
                images.add(Base64.getMimeDecoder().decode(f.getAsString()));
            }
            type = Json.str(body, "type");
        }
        if (images.isEmpty()) {
            throw ApiError.badRequest("no_receipt_images");
        }
        List<String> flaws = new ArrayList<>();
        for (byte[] image : images) {
            BufferedImage picture = ImageIO.read(new ByteArrayInputStream(image));
            String flaw = picture == null ? "image_unreadable"
                    : Math.min(picture.getWidth(), picture.getHeight()) < RECEIPT_MIN_SIDE ? "image_too_small" : null;
            if (flaw != null && !flaws.contains(flaw)) {
                flaws.add(flaw);
            }
        }
        boolean approved = flaws.isEmpty();
        boolean welcome = approved && mine.stream().noneMatch(t -> "approved".equals(Json.str(t, "status")));
        int points = approved ? RECEIPT_POINTS : 0;
        String id = "RC-" + (mine.size() + 1) + "-" + m.id;
        JsonObject receipt = Json.obj("id", id, "code", id, "time", BackendState.now(), "points", points,
                "status", approved ? "approved" : "rejected", "type", "receipt", "transactionTypeCode", "receipt",
                "title", type == null ? "Receipt" : type, "productType", "receipt", "flaws", flaws,
                "images", List.of(), "validatedAt", System.currentTimeMillis() + RECEIPT_VALIDATION_MILLIS);
        m.points += points;
        receipt.add("notificationData", Json.obj("points", points, "balance", (int) m.points, "tshirt", false,
                "welcome_receipt", welcome, "isBirthPackReceipt", false));
        mine.add(receipt);
        m.transactions.add(receipt);
        return new JsonObject();
    }

    private static boolean validated(JsonObject receipt) {
        return System.currentTimeMillis() >= receipt.get("validatedAt").getAsLong();
    }

    /** The newest receipt whose validation has run, as the only transaction; none while validating. */
    private JsonObject lastReceipt(Call c) {
        List<JsonObject> mine = receipts(c.state(), c.member());
        JsonArray transactions = new JsonArray();
        if (!mine.isEmpty() && validated(mine.get(mine.size() - 1))) {
            transactions.add(mine.get(mine.size() - 1));
        }
        JsonObject answer = new JsonObject();
        answer.add("transactions", transactions);
        return answer;
    }

    private JsonObject pendingTransactions(Call c) {
        Member m = c.member();
        List<JsonObject> mine = receipts(c.state(), m);
        boolean pending = mine.stream().anyMatch(t -> !validated(t));
        boolean welcomeUsed = mine.stream().anyMatch(t -> Json.bool(Json.child(t, "notificationData"), "welcome_receipt"));
        return Json.obj("pending", pending, "showBonusActionCard", false, "showWelcomeReceiptActionCard", !welcomeUsed);
    }

    /** Keeps the code picture sent with a scan (multipart part "imageFile"); its size is recorded. */
    @SuppressWarnings("unchecked")
    private JsonObject uploadScanImage(Call c) {
        Member m = c.member();
        Map<String, String> parts = c.parts();
        String image = parts.get("imageFile");
        if (image == null || image.isEmpty()) {
            throw ApiError.badRequest("no_image");
        }
        List<JsonObject> images = (List<JsonObject>) c.state().extra.computeIfAbsent("scanImages", k -> new ArrayList<JsonObject>());
        JsonObject record = Json.obj("memberId", m.id, "bytes", image.length(), "time", BackendState.now());
        for (Map.Entry<String, String> e : parts.entrySet()) {
            if (!e.getKey().equals("imageFile")) {
                record.addProperty(e.getKey(), e.getValue());
            }
        }
        images.add(record);
        return new JsonObject();
    }

    /**
     * The OCR server: reads the code printed on the picture (part "imageFile") when it is a
     * machine-readable code (QR or barcode, read with ZXing); result is empty when none is found.
     * Text without such a code can't be read here, as no OCR engine is rebuilt.
     */
    private JsonObject decodeImage(Call c) throws Exception {
        String image = c.parts().get("imageFile");
        BufferedImage picture = image == null ? null
                : ImageIO.read(new ByteArrayInputStream(image.getBytes(StandardCharsets.ISO_8859_1)));
        if (picture == null) {
            throw ApiError.badRequest("image_unreadable");
        }
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        int w = picture.getWidth();
        int h = picture.getHeight();
        String result;
        try {
            result = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(w, h, picture.getRGB(0, 0, w, h, null, 0, w)))), hints).getText();
        } catch (NotFoundException e) {
            result = "";
        }
        return Json.obj("result", result);
    }

    /**
     * Refuses a product code once the member has scanned CODES_PER_DAY codes today; the error
     * carries the limit as "remaining", which the limit dialogs show.
     */
    static void checkCodeLimit(Member m) {
        String today = BackendState.now().substring(0, 10);
        long scannedToday = m.transactions.stream()
                .filter(t -> "transaction".equals(Json.str(t, "type")) && Json.str(t, "time").startsWith(today))
                .count();
        if (scannedToday >= CODES_PER_DAY) {
            ApiError e = ApiError.badRequest("daily_limit_reached");
            e.remaining = CODES_PER_DAY;
            throw e;
        }
    }

    /**
     * Credits a product code to the member (redeem, scan-in and the QR reference, which is the
     * code it stands for): the member must not be suspended (403 suspended, with the reason), the
     * code known and not used yet. Besides its points the answer says, from the member's state,
     * whether the code lifted them into the next tier, whether a
     * baby of theirs still waits for the T-shirt gift, the cash the activated offers paid on this
     * scan and whether the next scan completes one (the next-scan bonus), or that the code counted
     * towards none of them (unassigned), and the points a running
     * donation campaign received.
     */
    static JsonObject credit(Call c, String sent) {
        Member m = c.member();
        BackendState s = c.state();
        if (m.suspendedReason != null) {
            throw new ApiError(403, "suspended", null, m.suspendedReason);
        }
        String code = sent == null ? "" : sent.trim().toUpperCase(Locale.ROOT);
        Integer worth = s.productCodes.get(code);
        if (worth == null) {
            throw new ApiError(400, "invalid_code", sent, null);
        }
        if (s.scannedCodes.containsKey(code)) {
            throw new ApiError(400, "code_already_used", sent, null);
        }
        checkCodeLimit(m);
        s.scannedCodes.put(code, m.id);
        JsonObject tierBefore = s.tierOf(m.points);
        s.book(m, worth, "transaction", code, "Product code");
        Map<String, Integer> offersBefore = new java.util.HashMap<>(CashbackArea.activated(s, m));
        CashbackArea.onScan(s, m);
        int cash = 0;
        boolean nextScanBonus = false;
        for (Map.Entry<String, Integer> e : CashbackArea.activated(s, m).entrySet()) {
            int[] offer = CashbackArea.OFFERS.get(e.getKey());
            cash += offersBefore.get(e.getKey()) < offer[1] && e.getValue() == offer[1] ? offer[0] : 0;
            nextScanBonus |= offer[1] - e.getValue() == 1;
        }
        JsonObject analytics = Json.obj("nextScanBonus", nextScanBonus);
        analytics.add("points", Json.obj("available", m.points, "base", worth, "bonus", 0, "earned", worth));
        if (cash > 0) {
            analytics.add("cashback", Json.obj("value", String.valueOf(cash), "balance", CashbackArea.balance(m),
                    "paypalLinked", Json.bool(CashbackArea.paypal(m), "linked"), "eligible", true));
        } else if (!offersBefore.isEmpty() && offersBefore.equals(CashbackArea.activated(s, m))) {
            // the member's activated offers are all done: the code counts towards none of them (unassigned)
            analytics.add("cashback", Json.obj("value", "0", "codeType", "unassigned", "balance", CashbackArea.balance(m),
                    "paypalLinked", Json.bool(CashbackArea.paypal(m), "linked"), "eligible", true));
        }
        JsonObject tier = s.tierOf(m.points);
        tier.addProperty("tierUpgrade", Json.child(tier, "current").get("id").getAsInt()
                > Json.child(tierBefore, "current").get("id").getAsInt());
        JsonObject answer = Json.obj("code", code, "scannedCode", sent, "points", worth,
                "isTshirt", Json.bool(GiftArea.tshirt(s, m), "redeemable"));
        answer.add("analytics", analytics);
        answer.add("tier", tier);
        // A donation campaign a run puts in extra "donationCampaign" ({campaign, pointsPerScan}) gets
        // pointsPerScan of every credited scan; the answer says so with the campaign's total to date.
        JsonObject campaign = (JsonObject) s.extra.get("donationCampaign");
        if (campaign != null) {
            int donated = campaign.get("pointsPerScan").getAsInt();
            int total = (campaign.has("pointsToDate") ? campaign.get("pointsToDate").getAsInt() : 0) + donated;
            campaign.addProperty("pointsToDate", total);
            answer.add("donation", Json.obj("ean", code, "campaign", Json.str(campaign, "campaign"), "points", donated,
                    "product", "Product code", "productItemName", code, "productSize", "", "totalPointsToDate", total));
        }
        return answer;
    }
}
