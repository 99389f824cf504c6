/*
 * Checks that DetailedPayInfo reads fields from its JSON string, exposes them through both payment
 * result accessors and writes JSON back from toString. Also checks that calling a DisplayHelper
 * native method throws UnsatisfiedLinkError, which the JVM raises when a native method has no
 * linked implementation.
 */
package com.hn.union;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.hn.cc.net.DisplayHelper;
import com.hn.union.hnu.spg.model.DetailedPayInfo;
import com.hn.union.hnu.spg.model.PaymentResultInfo;

import org.json.JSONObject;
import org.junit.Test;

public class ModelTest extends SdkTest {
    @Test
    public void detailedPayInfoReadsItsJsonAndWritesItBack() throws Exception {
        DetailedPayInfo info = new DetailedPayInfo(
                "{\"payCode\":\"gold_10\",\"cpOrderId\":\"o-1\",\"productName\":\"Gold\",\"productType\":2}");
        assertEquals("gold_10", info.getPayCode());
        assertEquals(2, info.getProductType());
        PaymentResultInfo result = info.getPaymentResultInfo();
        assertEquals("o-1", result.getCpOrderId());
        // The second accessor is checked through the product name, while the first was checked
        // through the order id.
        assertEquals("Gold", info.getPaymentResultInfoFormJsonObj().getProductName());
        // Round trip: toString must produce parseable JSON that still carries payCode.
        assertEquals("gold_10", new JSONObject(info.toString()).getString("payCode"));
    }

    @Test
    public void nativeWithoutTwinStaysUnbound() {
        assertThrows(UnsatisfiedLinkError.class, () -> DisplayHelper.O000O0O00OO0O0OOO0O(1));
    }
}
