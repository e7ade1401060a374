/*
 * Holds the outcome of a cart change: a cart count and a shopping cart id, both ints that read 0
 * until set.
 */
package com.garnorio.parent.tool.module.extra.model;

public class ExtraAddOrDelCartResultBean {

    private int cartCount;
    private int shoppingCartId;

    public int getCartCount() {
        return cartCount;
    }

    public void setCartCount(int cartCount) {
        this.cartCount = cartCount;
    }

    public int getShoppingCartId() {
        return shoppingCartId;
    }

    public void setShoppingCartId(int shoppingCartId) {
        this.shoppingCartId = shoppingCartId;
    }
}
