/*
 * Encodes a Java string into a byte array with one byte per char, using a fixed table that pairs
 * each byte value from 128 to 255 with one Unicode character. A lazily created singleton builds a
 * reverse map from character to byte out of that table once, in its constructor, and encode looks
 * up every char in that map. Listed characters become their table byte. All other chars, plain
 * ASCII included, are written as their own code cut down to the low eight bits, so the output
 * length always equals the string's char count.
 */
package pl.ixranix.alimenty.utils;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

public class MazoviaEncoder {

  /**
   * Shared by every caller after the first getInstance; encode keeps no per-call state in the
   * object and only reads charToCode.
   */
  private static MazoviaEncoder instance = null;
  /**
   * Reverse of codePageTable, keyed by the Unicode character, with the byte value stored as a
   * char; it is filled only in the constructor and read by encode.
   */
  private Map<Character, Character> charToCode = null;

  public static MazoviaEncoder getInstance() {
    if (instance == null) {
      instance = new MazoviaEncoder();
    }
    return instance;
  }

  /**
   * A null text throws NullPointerException at toCharArray, and an empty string yields an empty
   * array. Each UTF-16 unit is handled alone, so a surrogate pair becomes two unrelated bytes.
   */
  public byte[] encode(String text) {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    char[] chars = text.toCharArray();
    // Each char is boxed to Character so it can serve as the map key.
    for (Character c : chars) {
      Character code = charToCode.get(c);
      if (code != null) {
        // Table values all lie in 128 to 255, so the mask keeps them unchanged; for example 'ł' is
        // written as byte 146 and 'Ż' as 161.
        out.write(code & 0xff);
      } else {
        // Unlisted chars land here: 'A' (65) stays 65, while a char above 255 keeps only its low
        // byte, so U+20AC becomes 0xAC, which is 172, the same byte the table gives to '¼'.
        out.write(c & 0xff);
      }
    }
    // ByteArrayOutputStream.write(int) declares no IOException, so the loop needs no exception
    // handling.
    return out.toByteArray();
  }

  /**
   * Private, so instances come only from getInstance. Instance field initializers run before this
   * body, so codePageTable is already filled here even though it is declared further down.
   */
  private MazoviaEncoder() {
     charToCode = new HashMap<Character, Character>();
     for (char [] pair : codePageTable) {
       // Each row is {byte, character}, and storing pair[1] as the key with pair[0] as the value
       // inverts it; if a character appeared in two rows, the later row's byte would win.
       charToCode.put(pair[1], pair[0]);
     }
  }

  /**
   * Holds 128 rows in ascending byte order, so row i pairs byte 128 + i with one character; for
   * example row 18 pairs 146 with 'ł'. Only the character-to-byte map is built from it, and
   * nothing here maps bytes back to characters.
   */
  private char[][] codePageTable = {
         /* 0   */ { (char) 128, 'Ç' }
        /* 1   */,{ (char) 129, 'ü' }                
        /* 2   */,{ (char) 130, 'é' }                
        /* 3   */,{ (char) 131, 'â' }                
        /* 4   */,{ (char) 132, 'ä' }                
        /* 5   */,{ (char) 133, 'à' }                
        /* 6   */,{ (char) 134, 'ą' }                
        /* 7   */,{ (char) 135, 'ç' }                
        /* 8   */,{ (char) 136, 'ê' }                
        /* 9   */,{ (char) 137, 'ë' }                
        /* 10  */,{ (char) 138, 'è' }                
        /* 11  */,{ (char) 139, 'ï' }                
        /* 12  */,{ (char) 140, 'î' }                
        /* 13  */,{ (char) 141, 'ć' }                
        /* 14  */,{ (char) 142, 'Ä' }                
        /* 15  */,{ (char) 143, 'Ą' }                
        /* 16  */,{ (char) 144, 'Ę' }                
        /* 17  */,{ (char) 145, 'ę' }                
        /* 18  */,{ (char) 146, 'ł' }                
        /* 19  */,{ (char) 147, 'ô' }                
        /* 20  */,{ (char) 148, 'ö' }                
        /* 21  */,{ (char) 149, 'Ć' }                
        /* 22  */,{ (char) 150, 'û' }                
        /* 23  */,{ (char) 151, 'ù' }                
        /* 24  */,{ (char) 152, 'Ś' }                
        /* 25  */,{ (char) 153, 'Ö' }                
        /* 26  */,{ (char) 154, 'Ü' }                
        /* 27  */,{ (char) 155, '¢' }                
        /* 28  */,{ (char) 156, 'Ł' }                
        /* 29  */,{ (char) 157, '¥' }                
        /* 30  */,{ (char) 158, 'ś' }                
        /* 31  */,{ (char) 159, 'ƒ' }                
        /* 32  */,{ (char) 160, 'Ź' }                
        /* 33  */,{ (char) 161, 'Ż' }                
        /* 34  */,{ (char) 162, 'ó' }                
        /* 35  */,{ (char) 163, 'Ó' }                
        /* 36  */,{ (char) 164, 'ń' }                
        /* 37  */,{ (char) 165, 'Ń' }                
        /* 38  */,{ (char) 166, 'ź' }                
        /* 39  */,{ (char) 167, 'ż' }                
        /* 40  */,{ (char) 168, '¿' }                
        /* 41  */,{ (char) 169, '⌐' }                
        /* 42  */,{ (char) 170, '¬' }                
        /* 43  */,{ (char) 171, '½' }                
        /* 44  */,{ (char) 172, '¼' }                
        /* 45  */,{ (char) 173, '¡' }                
        /* 46  */,{ (char) 174, '«' }                
        /* 47  */,{ (char) 175, '»' }                
        /* 48  */,{ (char) 176, '\u2591' }                
        /* 49  */,{ (char) 177, '\u2592' }                
        /* 50  */,{ (char) 178, '\u2593' }                
        /* 51  */,{ (char) 179, '\u2502' }                
        /* 52  */,{ (char) 180, '\u2524' }                
        /* 53  */,{ (char) 181, '\u2561' }                
        /* 54  */,{ (char) 182, '\u2562' }                
        /* 55  */,{ (char) 183, '\u2556' }                
        /* 56  */,{ (char) 184, '\u2555' }                
        /* 57  */,{ (char) 185, '\u2563' }                
        /* 58  */,{ (char) 186, '\u2551' }                
        /* 59  */,{ (char) 187, '\u2557' }                
        /* 60  */,{ (char) 188, '\u255d' }                
        /* 61  */,{ (char) 189, '\u255c' }                
        /* 62  */,{ (char) 190, '\u255b' }                
        /* 63  */,{ (char) 191, '\u2510' }                
        /* 64  */,{ (char) 192, '\u2514' }                
        /* 65  */,{ (char) 193, '\u2534' }                
        /* 66  */,{ (char) 194, '\u252c' }                
        /* 67  */,{ (char) 195, '\u251c' }                
        /* 68  */,{ (char) 196, '\u2500' }                
        /* 69  */,{ (char) 197, '\u253c' }                
        /* 70  */,{ (char) 198, '\u255e' }                
        /* 71  */,{ (char) 199, '\u255f' }                
        /* 72  */,{ (char) 200, '\u255a' }                
        /* 73  */,{ (char) 201, '\u2554' }                
        /* 74  */,{ (char) 202, '\u2569' }                
        /* 75  */,{ (char) 203, '\u2566' }                
        /* 76  */,{ (char) 204, '\u2560' }                
        /* 77  */,{ (char) 205, '\u2550' }                
        /* 78  */,{ (char) 206, '\u256c' }                
        /* 79  */,{ (char) 207, '\u2567' }                
        /* 80  */,{ (char) 208, '\u2568' }                
        /* 81  */,{ (char) 209, '\u2564' }                
        /* 82  */,{ (char) 210, '\u2565' }                
        /* 83  */,{ (char) 211, '\u2559' }                
        /* 84  */,{ (char) 212, '\u2558' }                
        /* 85  */,{ (char) 213, '\u2552' }                
        /* 86  */,{ (char) 214, '\u2553' }                
        /* 87  */,{ (char) 215, '\u256b' }                
        /* 88  */,{ (char) 216, '\u256a' }                
        /* 89  */,{ (char) 217, '\u2518' }                
        /* 90  */,{ (char) 218, '\u250c' }                
        /* 91  */,{ (char) 219, '\u2588' }                
        /* 92  */,{ (char) 220, '\u2584' }                
        /* 93  */,{ (char) 221, '\u258c' }                
        /* 94  */,{ (char) 222, '\u2590' }                
        /* 95  */,{ (char) 223, '\u2580' }                
        /* 96  */,{ (char) 224, 'α' }                
        /* 97  */,{ (char) 225, 'ß' }                
        /* 98  */,{ (char) 226, 'Γ' }                
        /* 99  */,{ (char) 227, 'π' }                
        /* 100 */,{ (char) 228, 'Σ' }                
        /* 101 */,{ (char) 229, 'σ' }                
        /* 102 */,{ (char) 230, '\u00b5' }                
        /* 103 */,{ (char) 231, 'τ' }                
        /* 104 */,{ (char) 232, 'Φ' }                
        /* 105 */,{ (char) 233, 'Θ' }                
        /* 106 */,{ (char) 234, 'Ω' }                
        /* 107 */,{ (char) 235, 'δ' }                
        /* 108 */,{ (char) 236, '∞' }                
        /* 109 */,{ (char) 237, 'φ' }                
        /* 110 */,{ (char) 238, 'ε' }                
        /* 111 */,{ (char) 239, '∩' }                
        /* 112 */,{ (char) 240, '≡' }                
        /* 113 */,{ (char) 241, '±' }                
        /* 114 */,{ (char) 242, '≥' }                
        /* 115 */,{ (char) 243, '≤' }                
        /* 116 */,{ (char) 244, '⌠' }                
        /* 117 */,{ (char) 245, '⌡' }                
        /* 118 */,{ (char) 246, '÷' }                
        /* 119 */,{ (char) 247, '≈' }                
        /* 120 */,{ (char) 248, '°' }                
        /* 121 */,{ (char) 249, '\u2219' }                
        /* 122 */,{ (char) 250, '\u00b7' }                
        /* 123 */,{ (char) 251, '√' }                
        /* 124 */,{ (char) 252, 'ⁿ' }                
        /* 125 */,{ (char) 253, '²' }                
        /* 126 */,{ (char) 254, '\u25a0' }                
        /* 127 */,{ (char) 255, '\u00a0' } 
  };
}
