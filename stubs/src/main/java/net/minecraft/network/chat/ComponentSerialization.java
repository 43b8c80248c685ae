// Stand-in for Minecraft's component codec: the JSON is the text.
package net.minecraft.network.chat;

public enum ComponentSerialization {
    CODEC;

    public Result parse(Object ops, Object json) { return new Result(new Component(json.toString())); }

    public record Result(Component getOrThrow) {}
}
