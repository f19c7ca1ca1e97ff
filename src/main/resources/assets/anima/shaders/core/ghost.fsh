#version 150

uniform sampler2D Sampler0;
uniform float ElapsedTime;

in vec4 vertexColor;
in vec2 texCoord0;

out vec4 fragColor;

void main() {
    vec4 color = texture(Sampler0, texCoord0) * vertexColor;
    fragColor = vec4(color.rgb, color.a * clamp(1.0 - ElapsedTime / 20.0, 0.0, 1.0));
}
