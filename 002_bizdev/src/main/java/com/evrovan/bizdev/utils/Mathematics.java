package com.evrovan.bizdev.utils;

import java.math.BigDecimal;

/**
 * 数学相关的数学公式
 */
public final class Mathematics {

    /**
     * 加法<br>
     *
     * <pre>
     * Mathematics.add(1, 1)   = 2
     * Mathematics.add(-1, 1)  = 0
     * Mathematics.add(1, -1)  = 0
     * Mathematics.add(2, 1)   = 3
     * Mathematics.add(1, 2)   = 3
     * </pre>
     *
     * @param x 被加数
     * @param y 加数
     * @return 两数的和
     * @throws ArithmeticException 如果计算溢出 overflow: add.
     */
    public static int add(int x, int y) {
        long result = (long) x + y;
        if (result < Integer.MIN_VALUE || result > Integer.MAX_VALUE) {
            throw new ArithmeticException("overflow: add.");
        }
        return (int) result;
    }

    /**
     * 加法<br>
     *
     * <pre>
     * Mathematics.add(1, 1)   = 2
     * Mathematics.add(-1, 1)  = 0
     * Mathematics.add(1, -1)  = 0
     * Mathematics.add(2, 1)   = 3
     * Mathematics.add(1, 2)   = 3
     * </pre>
     *
     * @param x 被加数
     * @param y 加数
     * @return 两数的和
     * @throws ArithmeticException 如果计算溢出 overflow: add.
     */
    public static long add(long x, long y) {
        return add(x, y, "overflow: add.");
    }


    /**
     * 加法<br>
     *
     * <pre>
     * Mathematics.add(1, 1)   = 2
     * Mathematics.add(-1, 1)  = 0
     * Mathematics.add(1, -1)  = 0
     * Mathematics.add(2, 1)   = 3
     * Mathematics.add(1, 2)   = 3
     * </pre>
     *
     * @param x 被加数
     * @param y 加数
     * @param message 错误信息
     * @return 两数的和
     * @throws ArithmeticException 如果计算溢出，异常信息为 message
     */
    public static long add(long x, long y, String message) {
        if (x > y) {
            return add(y, x, message);
        }
        if (x < 0) {
            if (y < 0) {
                if (Long.MIN_VALUE - y <= x) {
                    return x + y;
                }
                throw new ArithmeticException(message);
            } else {
                return x + y;
            }
        } else {
            if (x <= Long.MAX_VALUE - y) {
                return x + y;
            }
            throw new ArithmeticException(message);
        }
    }


    /**
     * 减法<br>
     *
     * <pre>
     * Mathematics.subtract(1, 1)  = 0
     * Mathematics.subtract(-1, 1) = -2
     * Mathematics.subtract(1, -1) = 2
     * Mathematics.subtract(2, 1)  = 1
     * Mathematics.subtract(1, 2)  = -1
     * </pre>
     *
     * @param x 被减数
     * @param y 减数
     * @return 两数的差
     * @throws ArithmeticException 如果计算溢出 overflow: subtract.
     */
    public static int subtract(int x, int y) {
        long result = (long) x - y;
        if (result < Integer.MIN_VALUE || result > Integer.MAX_VALUE) {
            throw new ArithmeticException("overflow: subtract.");
        }
        return (int) result;
    }

    /**
     * 减法<br>
     *
     * <pre>
     * Mathematics.subtract(1, 1)  = 0
     * Mathematics.subtract(-1, 1) = -2
     * Mathematics.subtract(1, -1) = 2
     * Mathematics.subtract(2, 1)  = 1
     * Mathematics.subtract(1, 2)  = -1
     * </pre>
     *
     * @param x 被减数
     * @param y 减数
     * @return 两数的差
     * @throws ArithmeticException 如果计算溢出 overflow: subtract.
     */
    public static long subtract(long x, long y) {
        if (y == Long.MIN_VALUE) {
            if (x < 0) {
                return x - y;
            }
            throw new ArithmeticException("overflow: subtract.");
        }
        return add(x, -y, "overflow: subtract.");
    }

    /**
     * 乘法<br>
     *
     * <pre>
     * Mathematics.multiply(1, 1)   = 1
     * Mathematics.multiply(-1, 1)  = -1
     * Mathematics.multiply(1, -1)  = -1
     * Mathematics.multiply(2, 1)   = 2
     * Mathematics.multiply(1, 2)   = 2
     * Mathematics.multiply(-1, 2)  = -2
     * Mathematics.multiply(2, -1)  = -2
     * </pre>
     *
     * @param x 被乘数
     * @param y 乘数
     * @return 两数的积
     * @throws ArithmeticException 如果计算溢出 overflow: multiply.
     */
    public static int multiply(int x, int y) {
        long result = (long) x * y;
        if (result < Integer.MIN_VALUE || result > Integer.MAX_VALUE) {
            throw new ArithmeticException("overflow: multiply.");
        }
        return (int) result;
    }

    /**
     * 乘法<br>
     *
     * <pre>
     * Mathematics.multiply(1, 1)   = 1
     * Mathematics.multiply(-1, 1)  = -1
     * Mathematics.multiply(1, -1)  = -1
     * Mathematics.multiply(2, 1)   = 2
     * Mathematics.multiply(1, 2)   = 2
     * Mathematics.multiply(-1, 2)  = -2
     * Mathematics.multiply(2, -1)  = -2
     * </pre>
     *
     * @param x 被乘数
     * @param y 乘数
     * @return 两数的积
     * @throws ArithmeticException 如果计算溢出 overflow: multiply.
     */
    public static long multiply(long x, long y) {
        if (x > y) {
            return multiply(y, x);
        }
        if (x < 0) {
            if (y < 0) {
                if (x >= Long.MAX_VALUE / y) {
                    return x * y;
                }
                throw new ArithmeticException("overflow: multiply.");
            } else if (y > 0) {
                if (x >= Long.MIN_VALUE / y) {
                    return x * y;
                }
                throw new ArithmeticException("overflow: multiply.");
            } else {
                return 0;
            }
        } else if (x > 0) { // x>0
            if (x <= Long.MAX_VALUE / y) {
                return x * y;
            }
            throw new ArithmeticException("overflow: multiply.");
        } else { // x==0
            return 0;
        }
    }

    public static boolean equals(double x, double y) {
        if ((Double.isNaN(x) && Double.isNaN(y)) || x == y) {
            return true;
        }
        return false;
    }

    public static long round(double d) {
        return round(d, BigDecimal.ROUND_HALF_UP);
    }

    public static long round(double d, int roundingMode) {
        return round(new BigDecimal(Double.toString(d)), roundingMode);
    }

    public static long round(BigDecimal d, int roundingMode) {
        return d.setScale(0, roundingMode).longValue();
    }

    public static double roundDecimal(double d, int scale) {
        return roundDecimal(d, scale, BigDecimal.ROUND_HALF_UP);
    }

    public static double roundDecimal(double d, int scale, int roundingMode) {
        return roundDecimal(new BigDecimal(Double.toString(d)), scale, roundingMode);
    }

    public static double roundDecimal(BigDecimal d, int scale, int roundingMode) {
        return d.setScale(scale, roundingMode).doubleValue();
    }

}
