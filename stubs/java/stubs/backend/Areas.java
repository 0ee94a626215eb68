package stubs.backend;

import java.util.List;

/**
 * The endpoint groups the stand-in serves. A part that needs more endpoints writes its own
 * Router.Area in this package (one class per area) and adds it to this list.
 */
final class Areas {
    static final List<Router.Area> ALL = List.of(
            new AccountArea(),
            new ProfileArea(),
            new PointsArea(),
            new TranslationArea(),
            new ScanArea(),
            new ReferralArea(),
            new SurveyArea(),
            new ContentArea(),
            new DiaperSizeArea(),
            new HomeArea(),
            new ParentingArea(),
            new CatalogueArea(),
            new CashbackArea(),
            new GiftArea(),
            new PostCodeArea(),
            new BrazeArea(),
            new InAppMediaArea(),
            new OktaArea(),
            new GoogleSignInArea()
    );

    private Areas() {
    }
}
