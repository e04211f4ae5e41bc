package com.garvevex.qns.user.bean;

import java.io.Serializable;

/**
 * Purchase order page (cbs/listPurchaseOrder); no member is read.
 */
public class OrderBean implements Serializable {
}
