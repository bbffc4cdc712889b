package com.bellatix.coffeeheader;

public final class R {

    public static final class attr {
        public static final int coffeeColor = 2130903185;
        public static final int cupBodyColor = 2130903246;
        public static final int cupBottomColor = 2130903247;
        public static final int cupRadius = 2130903248;
        public static final int handColor = 2130903310;
        public static final int stickColor = 2130903530;
    }

    public static final class string {
        public static final int app_name = 2131689514;
    }

    public static final class styleable {
        public static final int[] CoffeeHeader = new int[]{2130903185, 2130903246, 2130903247, 2130903248, 2130903310, 2130903530};
        public static final int CoffeeHeader_coffeeColor = 0;
        public static final int CoffeeHeader_cupBodyColor = 1;
        public static final int CoffeeHeader_cupBottomColor = 2;
        public static final int CoffeeHeader_cupRadius = 3;
        public static final int CoffeeHeader_handColor = 4;
        public static final int CoffeeHeader_stickColor = 5;
    }
}
