/*
 * Reads the status out of the map that Alipay's PayTask.payV2 returns. "9000" is paid, "8000" is
 * still being confirmed; any other value means not paid.
 */
package com.valrerel.haoniucookingoil.pay;

import java.util.Map;

/**
 * Description : 支付宝支付结果
 */

public class AlipayResult {

    private Map<String, String> rawResult;
    private String resultStatus;//支付状态

    public AlipayResult(Map<String, String> rawResult) {
        this.rawResult = rawResult;
    }

    public void parseResult() {
        resultStatus = rawResult.get("resultStatus");
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
