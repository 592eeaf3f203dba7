// Stand-in for the app's REST server (stubs/), written from the app's callers.
// appointmentProxy payment gateway: the signed-in user's saved cards (list, set default, delete).
// Billing is a stand-in: nothing is ever charged, so a payment never succeeds here.
package localapi;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class CardRoutes {
    private CardRoutes() {}

    /** SavedCardResponseModel; times as millis text (the model holds them as String). */
    static Map<String, Object> card(Store.Card c) {
        Map<String, Object> m = Views.obj();
        m.put("cardTokenId", c.cardTokenId);
        m.put("tenantId", c.tenantId);
        m.put("userId", c.userId);
        m.put("cardRef", c.cardRef);
        m.put("last4", c.last4);
        m.put("first6", c.first6);
        m.put("brand", c.brand);
        m.put("funding", c.funding);
        m.put("default", c.isDefault);
        m.put("name", c.name);
        m.put("expYear", c.expYear);
        m.put("expMonth", c.expMonth);
        m.put("cardType", c.cardType);
        m.put("createdBy", c.createdBy);
        m.put("updatedBy", c.updatedBy);
        m.put("createdAt", String.valueOf(c.createdAt));
        m.put("updatedAt", String.valueOf(c.updatedAt));
        return m;
    }

    /** The caller's card with the body's cardTokenId. */
    static Store.Card own(Store s, Api.Req r) {
        String id = Api.require(r.body(), "cardTokenId");
        for (Store.Card c : s.cards) if (id.equals(c.cardTokenId) && r.user.userId.equals(c.userId)) return c;
        throw Api.notFound("card");
    }

    static void register(Api.Router router, Store s) {
        router.add("GET", "/api/v1/{tenantId}/payment-gateway/cusomers/cards", true, r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Store.Card c : s.cards) if (r.user.userId.equals(c.userId)) list.add(card(c));
            return list;
        });
        router.add("PUT", "/api/v1/{tenantId}/payment-gateway/cusomers/card", true, r -> {
            Store.Card c = own(s, r);
            boolean makeDefault = !Boolean.FALSE.equals(Api.bool(r.body(), "default"));
            if (makeDefault) for (Store.Card o : s.cards) if (o.userId.equals(c.userId)) o.isDefault = false;
            c.isDefault = makeDefault;
            c.updatedBy = r.user.userId;
            c.updatedAt = System.currentTimeMillis();
            return Api.success("card.updated", makeDefault ? "Default card updated." : "Card updated.");
        });
        router.add("DELETE", "/api/v1/{tenantId}/payment-gateway/cusomers/card", true, r -> {
            s.cards.remove(own(s, r));
            return Api.success("card.deleted", "Card deleted.");
        });
        // PayMaya's token call (PaymentTokenResponse): the typed card becomes a one-time token; nothing is charged.
        router.add("POST", "/payments/v1/payment-tokens", false, r -> {
            Map<String, Object> m = Views.obj();
            m.put("paymentTokenId", "ptok-" + java.util.UUID.randomUUID());
            return m;
        });
        // doPayment: no gateway is behind this server, so the payment is refused and the appointment stays unpaid.
        router.add("POST", "/api/v1/{tenantId}/payment-gateway/payments", true, r -> {
            AppointmentRoutes.party(s, r, Api.require(r.body(), "appointmentId"));
            throw new Api.ApiError(402, "payment", "payment.not_taken", "Payment could not be taken. The appointment is unpaid.");
        });
    }
}
