/*
 * Holds one billing point as Gson reads it from a JSON array: the integer id that AssetReader uses
 * as the map key, goods fields, the price in fen, virtual currency, pay type and order id. Only
 * the order id has a setter, so it is the one field callers can change after parsing; toString
 * prints every field.
 */
package com.beldevia.natives;

/**
 * 计费点
 */
public class MTPayData {
    private int id;
    /**
     * Field names keep underscores because Gson, with default settings, matches JSON keys to field
     * names exactly.
     */
    private String good_id;
    private String good_name;
    private String good_detail;
    private int price; // 单位：分
    private double virtual_currency;
    private String pay_type;
    private String pay_order_id;

    public int getId() {
        return id;
    }

    public String getGood_id() {
        return good_id;
    }

    public String getGood_name() {
        return good_name;
    }

    public String getGood_detail() {
        return good_detail;
    }

    public int getPrice() {
        return price;
    }

    public double getVirtual_currency() {
        return virtual_currency;
    }

    public String getPay_type() {
        return pay_type;
    }

    public String getPay_order_id() {
        return pay_order_id;
    }

    public void setPay_order_id(String pay_order_id) {
        this.pay_order_id = pay_order_id;
    }

    @Override
    public String toString() {
        return "MTPayData{id=" + id + ", good_id=" + good_id + ", good_name=" + good_name
                + ", good_detail=" + good_detail + ", price=" + price + ", virtual_currency=" + virtual_currency
                + ", pay_type=" + pay_type + ", pay_order_id=" + pay_order_id + "}";
    }
}
