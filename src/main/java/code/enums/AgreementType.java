/*
 * Maps agreement kinds to lowercase string keys and back; fromString compares ignoring case and
 * returns null when no constant matches.
 */
package code.enums;

/**
 * 枚举的类型(理论上不只是协议)
 *
 */
public enum AgreementType {
    USER("user"),
    PRIVACY("privacy"),
    ;

    // 定义一个 public 属性(有不同的枚举值以获取不同的字符串值)
    public final String value;

    // 构造器默认也只能是private, 从而保证构造函数只能在内部使用
    AgreementType(String value) {
        this.value = value;
    }

    // 获取对应枚举常量的字符串值
    public String value() {
        return value;
    }

    // 可通过枚举的字符串值快速获取到对应的枚举常量
    public static AgreementType fromString(String text) {
        // Example: fromString("Privacy") returns PRIVACY, while "terms" or null returns null.
        for (AgreementType type : AgreementType.values()) {
            if (type.value.equalsIgnoreCase(text)) {
                return type;
            }
        }
        return null;
    }
}
